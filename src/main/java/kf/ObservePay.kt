package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A chapter was bought with coins: its pages and the balance are loaded again.
 */
class ObservePay(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.payViewModel.buyChapterSF.collect {
            // Every success reloads, whatever the emitted value.
            activity.onChapterUnlocked()
        }
    }
}
