package pc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Floating views over a screen's content (the coupon countdowns, the task entries), each kept
 * under its tag: showing a float twice keeps one copy, and it stays until dismissed.
 */
object FloatManager {
    private val windows = HashMap<String, FloatWindow>()

    /**
     * One FloatWindow per tag. The map keeps each window once it is made, so a tag always gets the
     * same one back.
     */
    fun get(tag: String): FloatWindow = windows.getOrPut(tag) { FloatWindow(tag) }
}

class FloatWindow(val tag: String) {
    var view: View? = null

    /**
     * Adds the view over the content of the activity it was made with. A view without its own
     * FrameLayout params sits at the bottom end of the screen.
     */
    fun show(view: View) {
        // The same view is already attached, so it is only made visible again and keeps its place.
        if (this.view === view && view.parent != null) {
            view.visibility = View.VISIBLE
            return
        }
        // Any other view under this tag is removed first, so a tag shows one view at a time.
        dismiss()
        // Without an Activity or a content view nothing is shown, and the earlier view stays
        // dismissed.
        val activity = findActivity(view.context) ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val params = view.layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END
            )
        (view.parent as? ViewGroup)?.removeView(view)
        view.visibility = View.VISIBLE
        content.addView(view, params)
        this.view = view
    }

    fun dismiss() {
        val shown = view ?: return
        (shown.parent as? ViewGroup)?.removeView(shown)
        view = null
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Unwraps ContextWrapper layers until an Activity is found. A context that is no wrapper
        // gives null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
