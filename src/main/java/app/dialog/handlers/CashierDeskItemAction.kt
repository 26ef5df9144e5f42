package app.dialog.handlers

import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog

/**
 * Runs once the cashier desk has closed; kind 4 pays with the chosen method.
 */
class CashierDeskItemAction(
    private val dialog: CashierDeskDialog,
    private val item: CashierDeskItem,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Any other kind, or a null callback, does nothing.
            4 -> dialog.onPayCallback?.invoke(item)
        }
    }
}
