/*
 * Serves as two callbacks for the see-more list, chosen by mode. With any mode but 0, invoke
 * receives the BindingAdapter and registers a Recommend layout and a String tip layout, then binds
 * with ComicItemBinder.DEFAULT. It also attaches a mode-0 instance as the item root's click
 * handler. Mode 0 then receives the clicked view holder and opens ReadActivity for its Recommend.
 */
package app.seemore

import android.content.Intent
import app.catalog.ComicItemBinder
import com.drake.brv.BindingAdapter
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 opens the reader for a clicked item; any other mode sets up the list adapter.
 */
class SeeMoreAdapterHandler(val activity: SeeMoreActivity, val mode: Int): Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val recommend = (p1 as BindingAdapter.BindingViewHolder).getModel<Recommend>()
                val intent = Intent(activity, ReadActivity::class.java)
                intent.putExtra("comic_id", recommend.bookId.toString())
                intent.putExtra("chapter_id", recommend.chapterId.toString())
                intent.putExtra("enter_from", "morePage")
                activity.startActivity(intent)
            }
            else -> with(p1 as BindingAdapter) {
                addType<Recommend>(R.layout.item_recommend_left_image_with_subtitle)
                // The String type matches the footer text that ListResultHandler adds once an
                // empty page arrives.
                addType<String>(R.layout.item_bottom_tips)
                onBind(ComicItemBinder.DEFAULT)
                onClick(*intArrayOf(R.id.item_recommend_root), block = SeeMoreAdapterHandler(activity, 0))
            }
        }
    }
}
