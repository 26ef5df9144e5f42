package gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first-charge offer, when the user has one: shown in its sheet as soon as it arrives.
 */
class GoldFirstChargeCoroutine(val activity: GoldActivity, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.payViewModel.firstCharge.collect { offer ->
            val dialog = activity.firstChargeDialog
            dialog.firstGoldRecharge = offer
            // A later offer only replaces the data; a sheet already open is not shown again.
            if (!dialog.isShow) dialog.show()
        }
    }
}
