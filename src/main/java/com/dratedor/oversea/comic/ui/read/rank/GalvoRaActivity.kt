/*
 * Shows the top-charts list inside a state layout. loadData shows the loading state and asks the
 * view model to load, and the observer turns each result into the error, empty or content state.
 */
package com.dratedor.oversea.comic.ui.read.rank

import androidx.activity.viewModels
import app.binding.ActivityGalvoRaBinding
import app.catalog.BaseBindingActivity
import app.galvora.GalvoRaLambda
import app.galvora.RankItemDecoration
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * The top charts: the hottest comics, rank 1 with the star. A comic opens the reader at the
 * chapter last read, and the chart closes.
 */
class GalvoRaActivity : BaseBindingActivity<ActivityGalvoRaBinding>(8) {

    val viewModel by viewModels<GalvoRaViewModel>()

    override fun inflateBinding(): ActivityGalvoRaBinding = ActivityGalvoRaBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvGalvoRa.addItemDecoration(RankItemDecoration(0))
        binding.rvGalvoRa.setup(GalvoRaLambda(this, 1))
    }

    override fun observeData() {
        viewModel.rankData.observe(this) { list ->
            when {
                // The view model posts null when the request fails, so null means error here
                // rather than an empty chart.
                list == null -> binding.stateLayout.showError()
                list.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    binding.rvGalvoRa.models = list
                }
            }
        }
    }

    override fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.load()
    }
}
