// Stand-in for Compose's AndroidComposeView under the members the code uses: q0 = the stored hover/move
// event to resend, r0_3 = its time, z(event, action, time, forceHover) resends it.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

open class AndroidComposeView(context: Context) : ViewGroup(context) {
    @JvmField
    var q0: MotionEvent? = null

    @JvmField
    var r0_3: Long = 0L

    open fun z(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val copy = MotionEvent.obtain(event)
        copy.action = action
        dispatchTouchEvent(copy)
        copy.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
