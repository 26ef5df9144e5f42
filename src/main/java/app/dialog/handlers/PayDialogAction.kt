/*
 * Runs one pay-dialog callback chosen by the action number; each callback is skipped when null.
 */
package app.dialog.handlers

import com.dratedor.oversea.comic.view.dialog.PayDialog
import com.drake.brv.utils.bindingAdapter

class PayDialogAction(
    private val dialog: PayDialog,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The checked package is paid; with none checked nothing is invoked.
                val items = dialog.binding.rvVipPackage.bindingAdapter.getCheckedModels<Any?>()
                if (!items.isEmpty()) {
                    dialog.onPayResultCallback?.invoke(items[0])
                }
            }

            // Actions 1 and 2 share the coin-pay callback, 3 is auto-buy, and any other value,
            // negative ones included, goes to VIP.
            1 -> dialog.onCoinPayCallback?.invoke()
            2 -> dialog.onCoinPayCallback?.invoke()
            3 -> dialog.onAutoBuyCallback?.invoke()
            else -> dialog.onGoVipCallback?.invoke()
        }
    }
}
