/*
 * Copies each value of the read view model's loading flow into the activity's isChapterLoading
 * flag.
 */
package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Whether a chapter's pages are on their way.
 */
class ObserveChapterLoading(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.readViewModel.loadingSF.collect {
            activity.isChapterLoading = it
        }
    }
}
