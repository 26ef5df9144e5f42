package gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A package was chosen: the cashier desk offers the payment methods; the chosen one goes to
 * GoldCallbackLambda, which pays.
 */
class GoldCashierDeskCoroutine(val activity: GoldActivity, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission opens a new dialog; nothing here dismisses an earlier one.
        activity.payViewModel.cashierDesk.collect { methods ->
            CashierDeskDialog(activity).apply {
                items = methods
                // Kind 5 of GoldCallbackLambda receives the chosen method.
                onPayCallback = GoldCallbackLambda(activity, 5)
            }.show()
        }
    }
}
