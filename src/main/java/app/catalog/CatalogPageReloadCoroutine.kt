/*
 * Requests one catalog page again as a resumable two-state machine. invoke starts a fresh copy
 * from create with Unit. State 0 calls loadCatalogPage with the stored id, page, sort and filter,
 * the view model's current pageSize and totalCount, and itself as the continuation. If suspended,
 * a later resume enters state 1, which rethrows a failure or returns the page result.
 */
package app.catalog

import kotlin.coroutines.Continuation
import coroutinestate.CoroutineSingletons
import coroutinelambda.SuspendLambda
import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel
import functions.ClickCallback
import results.ResultUtils
import core.Unit
import runtime.ComicRepository

// Suspending block that reloads one catalog page through the view model's repository.
class CatalogPageReloadCoroutine(
    val viewModel: CatalogViewModel,
    val catalogId: Int,
    val pageIndex: Int,
    val sortType: Int,
    val filterType: Int,
    cls: Continuation<*>?
) : SuspendLambda(1, cls), ClickCallback {

    /**
     * 0 means the request has not been sent and 1 means the code is waiting for its result; any
     * other value throws.
     */
    var label = 0

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation<*>) as CatalogPageReloadCoroutine).invokeSuspend(
            Unit.INSTANCE
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(value)
                val repository: ComicRepository = viewModel.repository
                val id = catalogId
                val page = pageIndex
                val sort = sortType
                val filter = filterType
                val pageSize: Int = viewModel.pageSize
                // Read at run time from the view model, so values changed after the block was
                // created are still used.
                val totalCount: Int = viewModel.totalCount
                // Advanced before the call, so the resume after suspension takes branch 1 instead
                // of requesting again.
                label = 1
                value = repository.loadCatalogPage(id, page, sort, filter, pageSize, totalCount, this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultUtils.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Returns either the immediate result from loadCatalogPage or the value delivered on
        // resume.
        return value
    }

    override fun create(continuation: Continuation<*>): Continuation<*> {
        return CatalogPageReloadCoroutine(
            viewModel,
            catalogId,
            pageIndex,
            sortType,
            filterType,
            continuation
        )
    }
}
