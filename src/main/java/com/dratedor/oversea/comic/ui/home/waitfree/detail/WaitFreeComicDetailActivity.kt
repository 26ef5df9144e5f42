/*
 * Shows one wait-free comic and its chapters. initView reads the comicId extra and sets up the
 * chapter list, and loadData uses that id to show loading and request both the comic and its
 * chapters from the view model. The comic observer fills the header, while only the chapter
 * observer moves the state layout out of loading. Tapping a row goes through openChapter, which
 * either offers an unlock dialog or opens ReadActivity.
 */
package com.dratedor.oversea.comic.ui.home.waitfree.detail

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.ActivityWaitFreeDetailBinding
import app.catalog.BaseBindingActivity
import app.catalog.ComicItemBinder
import app.click.DebouncedClickListener
import app.functional.MultiLambda
import coil.load
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog
import com.lxj.xpopup.XPopup
import com.overseapo.rubmanga.R

/**
 * A wait-free comic (extra comicId) and its chapters: a chapter that is free or bought opens the
 * reader; one still waiting offers to unlock it now with coins.
 */
class WaitFreeComicDetailActivity : BaseBindingActivity<ActivityWaitFreeDetailBinding>(10) {

    private val model by viewModels<WaitFreeComicDetailViewModel>()

    /**
     * Holds "" when the extra is missing, and the requests are then made with that empty id.
     */
    var comicId = ""

    fun viewModel(): WaitFreeComicDetailViewModel = model

    override fun inflateBinding(): ActivityWaitFreeDetailBinding = ActivityWaitFreeDetailBinding.inflate(layoutInflater)

    override fun initView() {
        comicId = intent.getStringExtra("comicId").orEmpty()
        binding.ivBack.setOnClickListener(DebouncedClickListener(8, this))
        binding.rvChapter.setup {
            addType<WaitFreeDetailChapter>(R.layout.item_wait_free_detail_chapter)
            onBind(ComicItemBinder.waitFreeChapter)
            onCreate {
                // getModel() is read at click time, so a recycled row view opens the chapter it
                // currently shows.
                itemView.setOnClickListener { openChapter(getModel()) }
            }
        }
    }

    override fun observeData() {
        model.comicData.observe(this) { comic ->
            if (comic == null) return@observe
            binding.tvTitle.text = comic.title
            binding.tvDesc.text = comic.describe
            binding.ivCover.load(comic.hThumb) {
                placeholder(R.mipmap.icon_placeholder_hor_big)
                error(R.mipmap.icon_placeholder_hor_big)
            }
        }
        model.chapterListData.observe(this) { chapters ->
            when {
                // Null marks a failed chapter request, and an empty list marks a comic without
                // chapters.
                chapters == null -> binding.stateLayout.showError()
                chapters.isEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    binding.rvChapter.models = chapters
                }
            }
        }
        model.unlockMessage.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun loadData() {
        // Loading stays on screen until chapterListData gets its first value.
        binding.stateLayout.showLoading()
        model.getComic(comicId)
        model.getChapterList(comicId)
    }

    // A chapter still waiting (days left, not bought) asks to be unlocked; any other opens the reader
    private fun openChapter(chapter: WaitFreeDetailChapter) {
        // Example: day = 3 and isBuy = 0 opens the unlock dialog. day = 3 and isBuy = 1, or day =
        // 0, opens the reader.
        if (chapter.day > 0 && chapter.isBuy != 1) {
            val dialog = WaitFreeUnlockDialog(
                this,
                chapter,
                onUnlock = { MultiLambda(14, this, chapter).perform() },
                onGoVip = { startActivity(Intent(this, VipActivity::class.java).putExtra("from", "waitFree")) },
            )
            XPopup.Builder(this).asCustom(dialog).show()
            // Returning here keeps the reader from opening behind the dialog for a locked chapter.
            return
        }
        startActivity(
            Intent(this, ReadActivity::class.java)
                .putExtra("comic_id", comicId)
                .putExtra("chapter_id", chapter.chapterId.toString())
                .putExtra("enter_from", "waitFreePage")
        )
    }
}
