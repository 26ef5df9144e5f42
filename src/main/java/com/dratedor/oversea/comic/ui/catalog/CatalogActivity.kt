package com.dratedor.oversea.comic.ui.catalog

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityCatalogBinding
import app.bitmaploader.ResourceUtils
import app.catalog.BaseBindingActivity
import app.catalog.CatalogClickListener
import app.catalog.CatalogDetailObserver
import app.catalog.CatalogOffsetListener
import app.catalog.CatalogRefreshListener
import app.catalog.CatalogSetupLambda
import be.AppData
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.overseapo.rubmanga.R
import kotlin.jvm.internal.Ref

/**
 * A genre's comics (the genre comes from AppData.catalogId, or all genres), with its status and
 * sort filters; pull to refresh, scroll on for the next page.
 */
class CatalogActivity : BaseBindingActivity<ActivityCatalogBinding>(6) {

    val viewModel by viewModels<CatalogViewModel>()

    /**
     * Set from AppData.catalogId in initView.
     */
    var catalogId = 0

    // 0 all, 1 ongoing, 2 completed
    var statusId = 0

    // 1 hottest first, 0 newest first
    var sortId = 1

    // 1 free comics only
    var extraId = 0

    override fun inflateBinding(): ActivityCatalogBinding = ActivityCatalogBinding.inflate(layoutInflater)

    override fun initView() {
        // 0 when AppData.catalogId holds no value.
        catalogId = AppData.catalogId.value ?: 0
        binding.ivBack.setOnClickListener(CatalogClickListener(this, 0))
        // A tap on the error state loads again
        binding.stateLayout.onError { setOnClickListener(CatalogClickListener(this@CatalogActivity, 1)) }
        binding.appBar.addOnOffsetChangedListener(CatalogOffsetListener(this, Ref.BooleanRef()))
        binding.rvCatalogTagList.linear(RecyclerView.HORIZONTAL).setup(CatalogSetupLambda(this, 0))
        binding.rvCatalogContent.grid(3).setup(CatalogSetupLambda(this, 2))
        // One listener serves both pull-to-refresh and load-more.
        val refreshListener = CatalogRefreshListener(this)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        binding.refreshLayout.setOnLoadMoreListener(refreshListener)
        // No selected index is given, so the status row starts at position 0, matching statusId =
        // 0.
        filter(binding.tabStatus, listOf(R.string.app_comic_all_status, R.string.app_comic_ongoing, R.string.app_comic_completed)) {
            statusId = it
        }
        // sortId (1) preselects the second tab, the hottest one, so the first request and the tabs
        // agree.
        filter(binding.tabSort, listOf(R.string.app_comic_sort_new, R.string.app_comic_sort_hot), sortId) {
            sortId = it
        }
    }

    override fun observeData() {
        viewModel.catalogList.observe(this, Observer(CatalogDetailObserver(this, 1)))
        viewModel.refreshData.observe(this, Observer(CatalogDetailObserver(this, 2)))
        viewModel.loadMoreData.observe(this, Observer(CatalogDetailObserver(this, 3)))
        // A page shorter than a full one is the last
        viewModel.loadMoreData.observe(this) {
            // With pageSize 20, a page of 7 comics is the last. A null detail counts as 0, so a
            // failed page also stops loading more.
            if ((it?.list?.size ?: 0) < viewModel.pageSize) binding.refreshLayout.setNoMoreData(true)
        }
    }

    override fun loadData() {
        viewModel.loadCatalog()
        reload()
    }

    /** The first page again, for the genre and filters now chosen. */
    fun reload() {
        binding.stateLayout.showLoading()
        // Cleared so a new filter can page again after the last filter reached its end.
        binding.refreshLayout.setNoMoreData(false)
        // The first page is requested through a fresh listener, the same as a pull.
        CatalogRefreshListener(this).onRefresh(binding.refreshLayout)
    }

    // A filter row: one tab per choice, the tab's position is the filter's value
    private fun filter(tabs: TabLayout, names: List<Int>, selected: Int = 0, onSelect: (Int) -> Unit) {
        names.forEachIndexed { index, name ->
            tabs.addTab(tabs.newTab().setText(ResourceUtils.getString(name)), index == selected)
        }
        // The listener is added after the tabs, so the initial selection triggers no reload.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The value is stored before reload so the request uses it.
                onSelect(tab.position)
                reload()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the chosen tab again loads nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
