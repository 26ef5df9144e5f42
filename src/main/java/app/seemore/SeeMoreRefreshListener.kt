/*
 * Connects the see-more screen's pull-to-refresh and load-more gestures to its view model.
 * Load-more passes LoadMoreContinuation as the fetch, along with success and finish continuations,
 * to ViewModelRequests.launch. Refresh delegates to the view model's refresh with the screen id.
 */
package app.seemore

import app.base.ViewModelRequests
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

class SeeMoreRefreshListener(val activity: SeeMoreActivity): OnRefreshListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val model = activity.viewModel.value
        val id = activity.id
        ViewModelRequests.launch(
            model, LoadMoreContinuation(model, id, null), LoadMoreSuccessContinuation(model, null),
            onComplete = LoadMoreFinishContinuation(model, null)
        )
    }

    override fun onRefresh(layout: RefreshLayout) {
        activity.viewModel.value.refresh(activity.id)
    }
}
