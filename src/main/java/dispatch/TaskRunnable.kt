/*
 * A Runnable that carries one of twelve deferred actions, chosen by type when run executes.
 * target, desc and param hold a receiver, an integer and a second argument, and what they mean
 * depends on type. The constructors fill the same four fields in different argument orders, and
 * the callback-list constructors always set type 6. run only reads these fields, so a caller can
 * change type after construction to switch the action.
 */
package dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View

import androidx.emoji2.text.j_2
import androidx.recyclerview.widget.a0_2
import androidx.recyclerview.widget.h0_2
import androidx.recyclerview.widget.x_2

import com.bytedance.applog.oneid.IDBindCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

import adapter.BindingAdapter
import holder.ListenerHolder
import listener.PositionListener
import sdk.report.EventReporter
import swipe.EventListener

class TaskRunnable : Runnable {
    /**
     * Values 0 to 10 pick a specific branch in run, and any other value runs the touch-delegate
     * branch.
     */
    @JvmField
    var type: Int

    @JvmField
    val target: Any?

    @JvmField
    val desc: Int

    @JvmField
    val param: Any?

    constructor(action: j_2?, status: Int) : this(
        listOf(action ?: throw NullPointerException("initCallback cannot be null")),
        status,
        null
    )

    /**
     * Parameter order is (Any?, Int, Any?, Int). The constructor at 257 puts the Int second to
     * last instead, which keeps the two signatures distinct.
     */
    constructor(target: Any?, desc: Int, param: Any?, type: Int) {
        this.type = type
        this.target = target
        this.desc = desc
        this.param = param
    }

    // Same fields with target and param swapped; the last argument only tells the overloads apart.
    constructor(param: Any?, desc: Int, target: Any?, type: Int, overloadTag: Int) {
        this.type = type
        this.param = param
        this.desc = desc
        this.target = target
    }

    constructor(target: Any?, param: Any?, desc: Int, type: Int) {
        this.type = type
        this.target = target
        this.param = param
        this.desc = desc
    }

    constructor(callbacks: ArrayList<*>?, loadState: Int) : this(callbacks, loadState, null)

    /**
     * A null list throws NullPointerException. Otherwise the list is copied into a new ArrayList,
     * so changes the caller makes later do not reach run.
     */
    constructor(callbacks: List<*>?, loadState: Int, throwable: Throwable?) {
        type = 6
        if (callbacks == null) {
            throw NullPointerException("initCallbacks cannot be null")
        }
        param = ArrayList(callbacks)
        desc = loadState
        target = throwable
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                (target as ResultCallback).onResult(desc, param as Bundle?)
            }
            // desc is the request code used to find the key in registry.b. If a stored entry for
            // that key has a callback, the callback is called only when removing the key from
            // registry.e succeeds. Otherwise the value is parked in registry.g and the key is
            // dropped from registry.h.
            1 -> {
                val registry = target as androidx.activity.g_2
                val value = (param as h0_2).a
                val key = registry.b.get(desc) as String?
                if (key != null) {
                    val result = registry.f.get(key) as androidx.activity.result.e_2?
                    if (result != null) {
                        val callback = result.a
                        if (callback != null) {
                            if (registry.e.remove(key)) {
                                callback.c(value)
                            }
                            return
                        }
                    }
                    registry.h.remove(key)
                    registry.g.put(key, value)
                }
            }
            // Delivers result code 0 for request desc, with an Intent whose extra carries the send
            // exception.
            2 -> {
                (target as androidx.activity.g_2).a(
                    desc,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            param as IntentSender.SendIntentException?
                        )
                )
            }
            3 -> {
                (target as n.g_2).b.onNavigationEvent(desc, param as Bundle?)
            }
            // Each entry in results is filled from packageManager.checkPermission at the same
            // index as its permission, so an empty permissions array reports an empty results
            // array.
            4 -> {
                val permissions = param as Array<String>
                val results = IntArray(permissions.size)
                val context = target as Activity
                val packageManager = context.packageManager
                val packageName = context.packageName
                val len = permissions.size
                for (i in 0 until len) {
                    results[i] = packageManager.checkPermission(permissions[i], packageName)
                }
                (context as androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback).onRequestPermissionsResult(desc, permissions, results)
            }
            5 -> {
                // A null listener skips the call.
                val listener = (param as ListenerHolder).listener as PositionListener?
                listener?.onPosition(desc)
            }
            // desc == 1 calls b() on every element, and any other desc calls a(). An element that
            // is not a j_2 throws ClassCastException partway through the list.
            6 -> {
                val list = param as List<*>
                val size = list.size
                if (desc != 1) {
                    for (i in 0 until size) {
                        (list[i] as j_2).a()
                    }
                } else {
                    for (i in 0 until size) {
                        (list[i] as j_2).b()
                    }
                }
            }
            // This returns without re-posting when the view is gone or detached, when the
            // animation's k flag is set, or when the holder has no adapter position (-1).
            7 -> {
                val helper = target as a0_2
                val recyclerView = helper.p
                if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                    return
                }
                val animation = param as x_2
                if (animation.k) {
                    return
                }
                val holder = animation.e
                if (holder.absoluteAdapterPosition == -1) {
                    return
                }
                val itemAnimator = helper.p.itemAnimator
                // Removal goes ahead only when there is no item animator or its f() is false, and
                // every entry in n has l set. Any other case falls through to the re-post below.
                if (itemAnimator == null || !itemAnimator.f()) {
                    val animations = helper.n
                    var pending = false
                    for (i in 0 until animations.size) {
                        if (!(animations[i] as x_2).l) {
                            pending = true
                            break
                        }
                    }
                    if (!pending) {
                        helper.k as EventListener
                        val headerAdapter = holder.bindingAdapter as? BindingAdapter ?: return
                        val position = holder.layoutPosition
                        val headerCount = headerAdapter.headerCount()
                        // Layout positions below the header count are headers. Removal is
                        // announced at the index found before the entry is taken out of headers.
                        if (position < headerCount) {
                            if (headerAdapter.headerCount() != 0) {
                                val headers = headerAdapter.headers
                                if (headers.contains(position)) {
                                    val index = headers.indexOf(position)
                                    headers.remove(position)
                                    headerAdapter.notifyItemRemoved(index)
                                }
                            }
                            return
                        }
                        val items = headerAdapter.items
                        val list = if (items is MutableList<*>) items else null
                        if (list != null) {
                            // The layout position is shifted past the headers to index items. For
                            // example, with 2 headers, position 5 removes items[3] and notifies
                            // position 5.
                            list.removeAt(position - headerCount)
                            headerAdapter.notifyItemRemoved(position)
                        }
                        return
                    }
                }
                // Still animating: try again on the next frame.
                helper.p.post(this)
            }
            // desc is passed as the failure code and target as the message string.
            8 -> {
                (param as IDBindCallback).onFail(desc, target as String?)
            }
            9 -> {
                (target as BottomSheetBehavior<View>).E(param as View?, desc)
            }
            10 -> {
                (target as EventReporter).sendRecords(desc, param as List<db.EventInfo>?)
            }
            else -> {
                // The view's hit rectangle grows by desc on every side, so (10,10,50,50) with desc
                // = 8 becomes (2,2,58,58). Touches the target receives inside that area are passed
                // to the view.
                val hitRect = Rect()
                val view = param as View
                view.getHitRect(hitRect)
                hitRect.top -= desc
                hitRect.bottom += desc
                hitRect.left -= desc
                hitRect.right += desc
                (target as View).touchDelegate = TouchDelegate(hitRect, view)
            }
        }
    }
}
