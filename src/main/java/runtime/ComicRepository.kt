package runtime

import com.dratedor.oversea.comic.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The genre screen's data: the genres (manga/genre) and a page of a genre's comics
 * (manga/genre-detail). The compiled catalog steps call it with their own continuation.
 */
class ComicRepository {

    private val api
        get() = RetrofitClient.apiService

    /**
     * Returns the list, or COROUTINE_SUSPENDED while the request runs. The result then goes to
     * continuation.
     */
    fun loadCatalog(continuation: Continuation<Any?>): Any? =
        suspend { api.getCatalog().apiData() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The page after the totalCount comics already shown, filtered by status (0 all, 1 ongoing,
     * 2 completed), sort (1 hottest first, 0 newest first) and extra (1 free only).
     */
    fun loadCatalogPage(
        id: Int,
        status: Int,
        sort: Int,
        extra: Int,
        pageSize: Int,
        totalCount: Int,
        continuation: Continuation<Any?>
    ): Any? = suspend {
        // Pages start at 1: with pageSize 20, totalCount 40 or 45 gives page 3. pageSize must not
        // be 0.
        api.getCategoryDetail(id, extra, status, sort, totalCount / pageSize + 1, pageSize).apiData()
    }.startCoroutineUninterceptedOrReturn(continuation)
}
