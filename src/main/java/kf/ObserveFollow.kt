package kf

import app.bitmaploader.ResourceUtils
import com.overseapo.rubmanga.R
import util.AppUtils
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The comic was added to the collection (from the prompt on leaving): the reader closes.
 */
class ObserveFollow(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.readViewModel.followSF.collect {
            // Marked as followed before finishing, so anything still holding comic sees 1.
            activity.comic?.isFollow = 1
            AppUtils.showToast(ResourceUtils.getString(R.string.app_comic_collect_success))
            // Every emission closes the reader.
            activity.finish()
        }
    }
}
