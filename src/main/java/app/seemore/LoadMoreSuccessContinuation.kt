package app.seemore

import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel
import kotlin.coroutines.Continuation

/**
 * Success step of a load-more: the page goes to the list and the next page is the one after it.
 */
class LoadMoreSuccessContinuation(
    val model: SeeMoreViewModel,
    completion: Continuation<Any?>?
) : (Any?, Continuation<Any?>) -> Any? {

    override fun invoke(result: Any?, continuation: Continuation<Any?>): Any? {
        // A null result becomes an empty page, yet the page number still moves on.
        @Suppress("UNCHECKED_CAST")
        model.loadMoreData.value = result as List<Recommend>? ?: emptyList()
        model.page++
        return Unit
    }
}
