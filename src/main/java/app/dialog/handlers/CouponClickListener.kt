/*
 * Handles the coupon dialog's two buttons. Action 0 marks the dialog clicked and gives deferred
 * action 0 to the dialog's runCallback, which tracks the claim and then calls the dialog's
 * callback. Any other action just dismisses the dialog. Taps within 500 ms of the last accepted
 * one are ignored.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.CouponDialog

class CouponClickListener(private val dialog: CouponDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // clicked is set before the deferred action is handed over, so it is already
                    // true when that action runs.
                    dialog.clicked = true
                    dialog.runCallback(DialogDeferredAction(dialog, 0))
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.dismiss()
                }
            }
        }
    }
}
