/*
 * Handles the gold first-charge dialog's buttons. Action 0 simply dismisses the dialog. Any other
 * action sets closeTracked and dismisses the dialog with deferred action 4. That action tracks the
 * pay click and passes the dialog's first recharge item to onPayCallback when one is set. Repeat
 * taps within 500 ms are dropped.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog

class GoldFirstChargeClickListener(private val dialog: GoldFirstChargeDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.dismiss()
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // closeTracked is set before dismissal begins, so it is already true by the
                    // time deferred action 4 runs.
                    dialog.closeTracked = true
                    dialog.dismissWith(DialogDeferredAction(dialog, 4))
                }
            }
        }
    }
}
