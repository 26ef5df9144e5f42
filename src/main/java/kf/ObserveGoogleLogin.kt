package kf

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Signed in with Google: the chapters (their bought state) are loaded again for the new user.
 */
class ObserveGoogleLogin(val activity: ReadActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.userViewModel.googleLoginSF.collect {
            // Skipped while the comic id is null or empty; the emitted value is unused.
            activity.mComicId?.takeIf { id -> id.isNotEmpty() }?.let { id -> activity.readViewModel.getChapterList(id) }
        }
    }
}
