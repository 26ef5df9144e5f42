package kf

import util.AppUtils
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A request of the reader failed: its message is shown and the pulls stop.
 */
class ObserveError(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.readViewModel.errorSF.collect {
            // Both are ended, since the failed request may have been either a refresh or a
            // load-more.
            activity.binding.smartRefreshLayout.finishRefresh()
            activity.binding.smartRefreshLayout.finishLoadMore()
            if (it.isNotEmpty()) AppUtils.showToast(it)
        }
    }
}
