/*
 * Sends the refresh layout's gestures to the fragment's view model: onRefresh calls refresh() and
 * onLoadMore calls loadMore(). The layout argument is ignored.
 */
package app.collect

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CollectRefreshListener(private val owner: CollectFragment) : OnLoadMoreListener, OnRefreshListener {
    override fun onLoadMore(it: RefreshLayout) {
        run {
            owner.viewModel.loadMore()
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        run {
            owner.viewModel.refresh()
        }
    }
}
