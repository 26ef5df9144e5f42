/*
 * Serves as a BRV callback for the chapter list screen: one instance sets up the BindingAdapter by
 * registering the chapter row layout, the shared chapter binder and a row click listener. That
 * listener is a second instance of this same class, and its click branch starts the reader.
 */
package app.chapter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ComicItemBinder
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder

class ChapterListClickHandler(
    private val activity: ChapterListActivity,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    // kind 0 opens the clicked chapter, any other kind sets up the chapter list adapter
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as BindingViewHolder
                (p2 as Number).toInt()
                val chapter = scope.getModel() as Chapter
                // A null chapter_id is sent as an empty string, and the extras tell the reader
                // that it was opened by a chapter-list click from the update page.
                activity.startActivity(
                    Intent(activity, ReadActivity::class.java)
                        .putExtra("comic_id", activity.comicId)
                        .putExtra("chapter_id", chapter.chapter_id.orEmpty())
                        .putExtra("from_click_chapter_list", true)
                        .putExtra("enter_from", "updatePage")
                )
            }

            else -> {
                val setup = p1 as BindingAdapter
                p2 as RecyclerView
                setup.addType<Chapter>(R.layout.item_chapter_list)
                setup.onBind(ComicItemBinder.chapterList)
                // Each click on a row's root view goes to a new kind 0 handler, which opens the
                // chapter bound to that row.
                setup.onClick(R.id.item_chapter_list_root, block = ChapterListClickHandler(activity, 0))
            }
        }
        return Unit
    }
}
