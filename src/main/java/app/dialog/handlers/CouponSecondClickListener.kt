/*
 * Handles the second coupon dialog's two buttons. Action 0 marks the dialog clicked and gives
 * deferred action 2 to the dialog's runCallback. Any other action closes the dialog. Both paths
 * share a 500 ms guard per instance against repeated taps.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog

class CouponSecondClickListener(private val dialog: CouponSecondDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.clicked = true
                    // Deferred action 2 calls the dialog's callback first and tracks the click
                    // after it, the reverse of the order in the first coupon's branch.
                    dialog.runCallback(DialogDeferredAction(dialog, 2))
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.close()
                }
            }
        }
    }
}
