package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks for the hot leaderboard the reader's float shows.
 */
class ObserveRank(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A single request; nothing here collects its answer.
        activity.readViewModel.getRankList()
    }
}
