/*
 * Feeds every list emitted by payViewModel.productList to a GoldListCoroutine for the same
 * activity.
 */
package gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

class GoldLoadCoroutine(val activity: GoldActivity, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GoldActivity.REQUEST_CODE
        val productList = activity.payViewModel.productList
        val gold = GoldListCoroutine(activity)
        // collectLatest cancels unfinished handling of the previous list when a new one arrives,
        // and suspends until the flow ends or the scope is cancelled.
        productList.collectLatest(gold)
    }
}
