package app.catalog

import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel
import kotlin.coroutines.Continuation

/**
 * Success step of a genre refresh: the first page replaces the shown comics.
 */
class CatalogRefreshResult(
    val viewModel: CatalogViewModel,
    completion: Continuation<*>?
) : (Any?, Continuation<Any?>) -> Any? {

    override fun invoke(result: Any?, continuation: Continuation<Any?>): Any? {
        // A null result or list sets totalCount to 0 and passes null on as the refresh data.
        val detail = result as CatalogDetail?
        viewModel.totalCount = detail?.list?.size ?: 0
        viewModel.refreshData.value = detail
        // Returning Unit ends the step without suspending.
        return Unit
    }
}
