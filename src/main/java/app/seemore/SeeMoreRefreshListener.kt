package app.seemore

import app.base.ViewModelRequests
import app.refresh.LoadMoreListener
import app.refresh.RefreshListener
import app.refreshlayout.RefreshHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

class SeeMoreRefreshListener(val activity: SeeMoreActivity): RefreshListener, LoadMoreListener {
    /**
     * Load-more hands the page fetch and its success and finish steps to ViewModelRequests.launch,
     * while pull-to-refresh calls the view model's refresh directly.
     */
    override fun onLoadMore(refreshLayout: RefreshHost) {
        val model = activity.viewModel.value
        val id = activity.id
        // 236 is the mask of the arguments left at their defaults
        ViewModelRequests.launch(
            model, LoadMoreContinuation(model, id, null), LoadMoreSuccessContinuation(model, null), null, null,
            LoadMoreFinishContinuation(model, null), null, false, null, 236
        )
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        activity.viewModel.value.refresh(activity.id)
    }
}
