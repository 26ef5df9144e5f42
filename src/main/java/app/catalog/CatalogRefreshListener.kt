/*
 * Drives pull-to-refresh and load-more on the catalog screen from the activity's current catalog,
 * status, sort and extra filters. Refresh goes through launchRequest with a CatalogRefreshRequest
 * and CatalogRefreshResult pair. Load-more passes the same four filters to the view model's
 * loadMore.
 */
package app.catalog

import app.base.launchRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity

class CatalogRefreshListener(private val activity: CatalogActivity) : OnRefreshListener,
    OnLoadMoreListener {
    override fun onRefresh(it: RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.launchRequest(
            CatalogRefreshRequest(
                viewModel,
                activity.catalogId,
                activity.statusId,
                activity.sortId,
                activity.extraId,
                null
            ),
            CatalogRefreshResult(viewModel, null)
        )
    }

    override fun onLoadMore(it: RefreshLayout) {
        activity.viewModel.loadMore(activity.catalogId, activity.statusId, activity.sortId, activity.extraId)
    }
}
