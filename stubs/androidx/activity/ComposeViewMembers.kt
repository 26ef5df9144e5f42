@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

// Stand-ins for AndroidComposeView's private members that f_2 kind 4 (resend the stored motion event)
// reads: q0 = the stored hover/move event (none is kept outside Compose's own view), r0_3 = its time,
// z(event, action, time, forceHover) = sendSimulatedEvent.
package androidx.activity

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

val AndroidComposeView.q0: MotionEvent? get() = null

val AndroidComposeView.r0_3: Long get() = 0L

/**
 * Ignores eventTime and forceHover, which sendSimulatedEvent applies to its copy.
 */
fun AndroidComposeView.z(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
    val copy = MotionEvent.obtain(event)
    copy.action = action
    dispatchTouchEvent(copy)
    copy.recycle()
}
