package app.collect

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Routes the list's load-more and pull-to-refresh callbacks to the fragment's view model.
 */
class CollectRefreshListener(private val owner: CollectFragment) : sd.e_2, sd.d_2 {
    override fun h(it: pd.d_2) {
        run {
            owner.viewModel.loadMore()
        }
    }

    override fun i(layout: SmartRefreshLayout) {
        run {
            owner.viewModel.refresh()
        }
    }
}
