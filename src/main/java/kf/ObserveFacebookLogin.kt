package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signed in with Facebook: the chapters (their bought state) are loaded again for the new user.
 */
class ObserveFacebookLogin(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.userViewModel.facebookLoginSF.collect {
            // Skipped while the comic id is null or empty; the emitted value is unused.
            activity.mComicId?.takeIf { id -> id.isNotEmpty() }?.let { id -> activity.readViewModel.getChapterList(id) }
        }
    }
}
