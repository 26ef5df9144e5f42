package waitfree

import be.AppData
import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The steps of unlocking a wait-free chapter with coins (MultiLambda kind 14 launches them).
 */

/** The request: the chapter is bought (manga/chapter-purchase). */
class UnlockChapterRequest(
    val viewModel: WaitFreeComicDetailViewModel,
    val comicId: String,
    val chapterId: String,
    completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    /**
     * Returns the fetch's result at once, or COROUTINE_SUSPENDED when it suspends and resumes
     * continuation later.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { viewModel.repository.fetchDetail(comicId, chapterId) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Success: the user's balance becomes the one the server answers, and the chapters load again. */
class UnlockChapterSuccess(
    val viewModel: WaitFreeComicDetailViewModel,
    val comicId: String,
    val chapterId: String,
    completion: Continuation<*>?
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(result: Any?, continuation: Continuation<Any?>): Any? {
        // A score of 120.7 becomes 120; a missing or non-numeric score leaves the balance
        // unchanged.
        val score = (result as? Map<*, *>)?.get("score") as? Number
        val user = AppData.user
        if (score != null && user != null) {
            user.score = score.toInt()
            // The same user object is set again so observers see the new balance.
            AppData.userLiveData.value = user
        }
        // The chapters reload even when no score came back.
        viewModel.getChapterList(comicId)
        return Unit
    }
}

/** Failure: the server's message (such as too few coins) is shown. */
class UnlockChapterFailure(
    val viewModel: WaitFreeComicDetailViewModel,
    val comicId: String,
    val chapterId: String,
    completion: Continuation<*>?
) : (Exception, Continuation<Any?>) -> Any? {
    override fun invoke(error: Exception, continuation: Continuation<Any?>): Any? {
        // An ApiException without a message, or any other error, shows its toString.
        viewModel.unlockMessage.value = (error as? ApiException)?.message ?: error.toString()
        return Unit
    }
}

/** Last step, either way: nothing is left to undo. */
class UnlockChapterFinish(
    val viewModel: WaitFreeComicDetailViewModel,
    completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? = Unit
}
