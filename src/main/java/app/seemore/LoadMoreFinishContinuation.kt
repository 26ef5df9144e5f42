package app.seemore

import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel
import kotlin.coroutines.Continuation

/**
 * Last step of a load-more, whether it succeeded or not: the loading indicator ends.
 */
class LoadMoreFinishContinuation(
    val model: SeeMoreViewModel,
    completion: Continuation<Any?>?
) : (Continuation<Any?>) -> Any? {

    /**
     * Runs whether the load succeeded or failed, so the indicator always ends.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? {
        model.loadFinished.value = true
        return Unit
    }
}
