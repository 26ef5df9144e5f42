package com.dratedor.oversea.comic.ui.read

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ComicItemBinder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.Chapter
import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R

/**
 * The reader's catalog: every chapter of the comic, the one being read highlighted (Chapter.checked);
 * a tap closes it and opens that chapter in the reader.
 */
class CatalogDialog(val activity: ReadActivity) : BottomPopupView(activity) {

    var chapters: List<Chapter> = emptyList()
        set(value) {
            field = value
            // rvCatalog is null until onCreate, so a list set earlier is only stored; onCreate
            // then hands it to the adapter.
            rvCatalog?.models = value
        }

    private var rvCatalog: RecyclerView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_read_catalog

    override fun onCreate() {
        super.onCreate()
        val rv = popupImplView.findViewById<RecyclerView>(R.id.rv_catalog)
        rv.linear().setup {
            addType<Chapter>(R.layout.item_read_catalog)
            onBind(ComicItemBinder.chapterItem)
            onCreate {
                itemView.setOnClickListener {
                    val chapter = getModel<Chapter>()
                    // The chapter is loaded after the popup has finished dismissing.
                    dismissWith { activity.loadChapter(chapter, false) }
                }
            }
        }.models = chapters
        rvCatalog = rv
    }

    override fun onShow() {
        super.onShow()
        // With no checked chapter the index is -1 and the scroll position is left as it is.
        val index = chapters.indexOfFirst { it.checked }
        if (index >= 0) {
            (rvCatalog?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }
    }

    /** Highlights the chapter at index; an index outside the list highlights none. */
    fun setCheck(index: Int) {
        // Every chapter is rewritten, so at most one stays checked.
        chapters.forEachIndexed { i, chapter -> chapter.checked = i == index }
        // The whole list is refreshed, since both the old and the new highlighted rows change.
        rvCatalog?.bindingAdapter?.notifyDataSetChanged()
    }

    /** The place of the chapter with this id (a page's id is its chapter's), or -1. */
    fun indexOf(id: String?): Int = chapters.indexOfFirst { it.chapter_id == id }
}
