package gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the comics recommended after a payment (shown by the pay-result dialog) in the page.
 */
class GoldRecommendCoroutine(val activity: GoldActivity, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One callback is made here and reused for every emitted list.
        val keep = GoldCallbackLambda(activity, 2)
        activity.payViewModel.recommendList.collect { keep.invoke(it) }
    }
}
