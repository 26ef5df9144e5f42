/*
 * Takes the comic id from the intent and hands it to ChapterListViewModel.load. Each of the view
 * model's two LiveData results goes to its own ChapterListCoverBinder: 0 for the comic and 1 for
 * the chapters.
 */
package com.dratedor.oversea.comic.ui.home.hot.update.chapter

import androidx.activity.viewModels
import app.binding.ActivityChapterListBinding
import app.catalog.BaseBindingActivity
import app.chapter.ChapterListClickHandler
import app.chapter.ChapterListCoverBinder
import app.click.DebouncedClickListener
import com.drake.brv.utils.setup

/**
 * A comic's chapters (extra comicId), newest first, under its cover and title; a chapter opens the
 * reader there.
 */
class ChapterListActivity : BaseBindingActivity<ActivityChapterListBinding>(4) {

    val viewModel by viewModels<ChapterListViewModel>()

    var comicId = ""

    override fun inflateBinding(): ActivityChapterListBinding = ActivityChapterListBinding.inflate(layoutInflater)

    override fun initView() {
        // orEmpty keeps comicId non-null when the extra is missing.
        comicId = intent.getStringExtra("comicId").orEmpty()
        binding.toolbar.setNavigationOnClickListener(DebouncedClickListener(4, this))
        binding.rvChapterList.setup(ChapterListClickHandler(this, 1))
    }

    override fun observeData() {
        val cover = ChapterListCoverBinder(this, 0)
        val chapters = ChapterListCoverBinder(this, 1)
        // Each binder is called with every value, including the null that the view model posts
        // after a failed load.
        viewModel.comicData.observe(this) { cover(it) }
        viewModel.chapterData.observe(this) { chapters(it) }
    }

    override fun loadData() {
        viewModel.load(comicId)
    }
}
