package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A watched ad unlocked the chapter: its pages and the balance are loaded again.
 */
class ObserveAd(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The emitted value is ignored; any emission counts as an unlock.
        activity.advertiseViewModel.isUpdateAdListDatabase.collect {
            activity.isAdUnlockShown = false
            activity.onChapterUnlocked()
        }
    }
}
