package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The unlock ad did not load, or the unlock was refused: the retry dialog.
 */
class ObserveAdLoadFail(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every emission shows the dialog again; the payload is ignored.
        activity.advertiseViewModel.adLoadFailEvent.collect {
            activity.showAdLoadFailDialog()
        }
    }
}
