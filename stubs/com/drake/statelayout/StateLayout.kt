// Stand-in for com.drake.statelayout.StateLayout (StateLayout, not served here): a layout that shows its content or a loading, empty or error view.
package com.drake.statelayout

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.TimeUnit

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Members named a and c, and the static a..f below, keep the names the tree uses for them.
    /** The view made for each state so far, with the tag it was last shown with. */
    val a = LinkedHashMap<Status, StatusInfo>()

    /** The state now shown. */
    var c: Status = Status.CONTENT

    val status: Status get() = c

    var stateChangedHandler: StateChangedHandler = StateChangedHandler.DEFAULT

    /** Milliseconds within which a second click on a retry view is ignored. */
    var clickThrottle: Long = 500

    /** Ids of views in the empty and error views that show loading again when clicked. */
    var retryIds: IntArray? = null

    var loadingLayout: Int = View.NO_ID
    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID

    private var onLoading: ((View, Any?) -> Unit)? = null
    private var onEmpty: ((View, Any?) -> Unit)? = null
    private var onError: ((View, Any?) -> Unit)? = null
    private var onContent: ((View, Any?) -> Unit)? = null

    fun onLoading(block: View.(Any?) -> Unit): StateLayout = apply { onLoading = block }

    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { onEmpty = block }

    fun onError(block: View.(Any?) -> Unit): StateLayout = apply { onError = block }

    fun onContent(block: View.(Any?) -> Unit): StateLayout = apply { onContent = block }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child given in the layout file is the content.
        if (childCount > 0 && !a.containsKey(Status.CONTENT)) {
            a[Status.CONTENT] = StatusInfo(getChildAt(0), null)
        }
    }

    fun showLoading(tag: Any? = null) = show(Status.LOADING, tag)

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(status: Status, tag: Any?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { show(status, tag) }
            return
        }
        val view = f(this, status, tag)
        // Only the state now shown is removed; views of other states are not in the layout.
        for ((key, info) in a) {
            if (key != status && key == c) {
                stateChangedHandler.onRemove(this, info.view, key, info.tag)
            }
        }
        stateChangedHandler.onAdd(this, view, status, tag)
        if (status == Status.EMPTY || status == Status.ERROR) {
            retryIds?.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener(
                    ThrottleClickListener(clickThrottle, TimeUnit.MILLISECONDS) { showLoading() }
                )
            }
        }
        when (status) {
            Status.LOADING -> d(this)
            Status.EMPTY -> b(this)
            Status.ERROR -> c(this)
            Status.CONTENT -> a(this)
        }?.invoke(view, tag)
        c = status
    }

    companion object {
        /** The view for a state, made on first use from its layout (a blank view when it has none). */
        fun f(layout: StateLayout, status: Status, tag: Any?): View {
            layout.a[status]?.let {
                it.tag = tag
                return it.view
            }
            val layoutId = when (status) {
                Status.LOADING -> layout.loadingLayout
                Status.EMPTY -> layout.emptyLayout
                Status.ERROR -> layout.errorLayout
                Status.CONTENT -> View.NO_ID
            }
            val view = if (layoutId != View.NO_ID) {
                LayoutInflater.from(layout.context).inflate(layoutId, layout, false)
            } else {
                FrameLayout(layout.context)
            }
            layout.a[status] = StatusInfo(view, tag)
            return view
        }

        fun e(layout: StateLayout): IntArray? = layout.retryIds

        fun a(layout: StateLayout): ((View, Any?) -> Unit)? = layout.onContent

        fun b(layout: StateLayout): ((View, Any?) -> Unit)? = layout.onEmpty

        fun c(layout: StateLayout): ((View, Any?) -> Unit)? = layout.onError

        fun d(layout: StateLayout): ((View, Any?) -> Unit)? = layout.onLoading
    }
}
