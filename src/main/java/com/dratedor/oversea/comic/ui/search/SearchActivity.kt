/*
 * Runs search in two modes. The recommended searches show first. A non-empty keyword hides them,
 * reveals the result grid and asks the view model for page one. Results arrive through resultData
 * (first page, which replaces the grid) and moreData (later pages, which are appended), and any
 * page shorter than pageSize ends loading more. Every tapped item starts the reader with a comic
 * id, a chapter id and a searchPage origin.
 */
package com.dratedor.oversea.comic.ui.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isGone
import app.binding.ActivitySearchBinding
import app.catalog.BaseBindingActivity
import app.catalog.ComicItemBinder
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R

/**
 * Search: the recommended searches first; a keyword shows the comics found, a page at a time.
 * A comic opens the reader.
 */
class SearchActivity : BaseBindingActivity<ActivitySearchBinding>(9) {

    val viewModel by viewModels<SearchViewModel>()

    override fun inflateBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.rvRecommend.setup {
            addType<Recommend>(R.layout.item_search_recommend)
            onBind(ComicItemBinder.searchRecommend)
            onCreate {
                itemView.setOnClickListener {
                    val recommend = getModel<Recommend>()
                    openComic(recommend.bookId.toString(), recommend.chapterId.toString())
                }
            }
        }
        binding.rvResult.grid(3).setup {
            addType<Comic>(R.layout.item_recommend)
            onBind(ComicItemBinder.verticalComic)
            onClick(R.id.item_recommend_root) {
                val comic = getModel<Comic>()
                openComic(comic.id, comic.firstChapterId)
            }
        }
        // Pull-to-refresh is off, so the layout only loads more, and it stays hidden until the
        // first search.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.refreshLayout.isGone = true
    }

    override fun observeData() {
        viewModel.recommendData.observe(this) { binding.rvRecommend.models = it }
        viewModel.resultData.observe(this) { detail ->
            val list = detail?.list
            // With pageSize 20, a first page of 20 leaves load-more open, while 12 items, an empty
            // list or a null result marks no more data.
            binding.refreshLayout.setNoMoreData((list?.size ?: 0) < viewModel.pageSize)
            when {
                detail == null -> binding.stateLayout.showError()
                list.isNullOrEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    binding.rvResult.models = list
                }
            }
        }
        viewModel.moreData.observe(this) { detail ->
            val list = detail?.list.orEmpty()
            binding.rvResult.addModels(list)
            if (list.size < viewModel.pageSize) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()
        }
    }

    override fun loadData() {
        viewModel.loadRecommend()
    }

    private fun search() {
        val word = binding.etSearch.text.toString().trim()
        // Blank or whitespace-only input does nothing, so the recommendations stay visible.
        if (word.isEmpty()) return
        binding.tvRecommendTitle.isGone = true
        binding.rvRecommend.isGone = true
        binding.refreshLayout.isGone = false
        binding.stateLayout.showLoading()
        viewModel.search(word)
    }

    private fun openComic(comicId: String, chapterId: String) {
        startActivity(
            Intent(this, ReadActivity::class.java)
                .putExtra("comic_id", comicId)
                .putExtra("chapter_id", chapterId)
                .putExtra("enter_from", "searchPage")
        )
    }
}
