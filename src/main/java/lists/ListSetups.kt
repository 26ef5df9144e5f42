package lists

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ComicItemBinder
import app.comic.home.HomeLambda
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity

/**
 * The inner lists of the wait-free tab's rows (DispatchFunction kind 0 sets them up): the comic
 * cards of a grid row and of a horizontal row. A card opens the comic's wait-free chapters.
 */
object ListSetups {

    @JvmField
    val waitFreeGrid: BindingAdapter.(RecyclerView) -> Unit = { list ->
        HomeLambda.waitFreeGridSetup(this, list)
        onBind(ComicItemBinder.waitFreeGrid)
        onCreate { itemView.setOnClickListener { openDetail(this) } }
    }

    @JvmField
    val waitFreeHorizontal: BindingAdapter.(RecyclerView) -> Unit = { list ->
        HomeLambda.waitFreeHorSetup(this, list)
        onBind(ComicItemBinder.waitFreeHorizontal)
        onCreate { itemView.setOnClickListener { openDetail(this) } }
    }

    private fun openDetail(holder: BindingAdapter.BindingViewHolder) {
        // Every card of these lists is read as a Recommend.
        val comic = holder.getModel<Recommend>()
        holder.context.startActivity(
            Intent(holder.context, WaitFreeComicDetailActivity::class.java).putExtra("comicId", comic.bookId.toString())
        )
    }
}
