package app.seemore

import app.base.ViewModelRequests
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshHost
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
            model, LoadMoreContinuation(model, id, null), LoadMoreSuccessContinuation(model, null),
            onComplete = LoadMoreFinishContinuation(model, null)
        )
    }

    override fun onRefresh(layout: RefreshHost) {
        activity.viewModel.value.refresh(activity.id)
    }
}
