package com.dratedor.oversea.comic.ui.more

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.SeeMoreBinding
import app.catalog.BaseBindingActivity
import app.seemore.ListResultHandler
import app.seemore.SeeMoreAdapterHandler
import app.seemore.SeeMoreRefreshListener
import com.drake.brv.utils.setup
import com.drake.statelayout.Status

/**
 * The full list of a home section (extras: id, title), paged: pull to refresh, scroll on to load
 * the next page; an empty page ends the list with a tip.
 */
class SeeMoreActivity : BaseBindingActivity<SeeMoreBinding>(5) {

    val viewModel = viewModels<SeeMoreViewModel>()

    var id = ""

    override fun inflateBinding(): SeeMoreBinding = SeeMoreBinding.inflate(layoutInflater)

    override fun initView() {
        id = intent.getStringExtra("id").orEmpty()
        title = intent.getStringExtra("title")
        binding.rvSeeMore.setup(SeeMoreAdapterHandler(this, 1))
        val listener = SeeMoreRefreshListener(this)
        // One listener serves both pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshListener(listener)
        binding.refreshLayout.setOnLoadMoreListener(listener)
    }

    override fun observeData() {
        viewModel.value.refreshData.observe(this, Observer(ListResultHandler(this, 0)))
        viewModel.value.loadMoreData.observe(this, Observer(ListResultHandler(this, 1)))
        viewModel.value.loadFinished.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A first page that never came shows the error state
            if (binding.stateLayout.status == Status.LOADING) binding.stateLayout.showError()
        }
    }

    override fun loadData() {
        // loadFinished checks this state: still loading then means the first page never arrived.
        binding.stateLayout.showLoading()
        viewModel.value.refresh(id)
    }
}
