/*
 * Pull-to-refresh on the wait-free tab asks the tab's view model to load its rows again.
 */
package app.ui.home

import androidx.fragment.app.viewModels
import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of the wait-free tab: its rows load again.
 */
class WaitFreePageListener(private val fragment: WaitFreeFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // viewModels goes through the fragment's own store, so this reaches the view model the
        // fragment already holds.
        val viewModel by fragment.viewModels<WaitFreeViewModel>()
        viewModel.load()
    }
}
