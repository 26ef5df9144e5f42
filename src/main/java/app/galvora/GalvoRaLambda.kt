/*
 * Handles two callbacks for the top-charts rank list, picked by kind: kind 0 handles an item
 * click, and any other kind sets up the BindingAdapter. The setup branch registers the
 * item_read_rank_comic layout for GalvoRaComic models, sets ComicItemBinder.galvoRa as the bind
 * callback and attaches a new kind-0 instance as the click handler. On click, the handler closes
 * open ReadActivity instances, logs the click, opens ReadActivity for the clicked comic and
 * finishes the rank screen.
 */
package app.galvora

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ComicItemBinder
import app.collect.ConstantLambda
import app.settings.ActivityStack
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import ii.f0_2
import kotlin.jvm.internal.Lambda
import o3.DslUtils
import analytics.Analytics
import com.drake.brv.BindingAdapter

class GalvoRaLambda(
    private val activity: GalvoRaActivity,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as BindingAdapter.BindingViewHolder
                val position = (p2 as Number).toInt()
                // Each ReadActivity found in ActivityStack is finished before the new reader
                // starts, so an older reader is not left open underneath it.
                if (ActivityStack.containsActivity(ReadActivity::class.java)) {
                    val iterator = ActivityStack.activities.iterator()
                    while (iterator.hasNext()) {
                        val activity = iterator.next()
                        if (activity.javaClass == ReadActivity::class.java) {
                            activity.finish()
                        }
                    }
                }
                // The clicked item's model must be a GalvoRaComic; any other type throws a
                // ClassCastException here.
                val galvoRaComic = scope.getModel<GalvoRaComic>()
                Analytics.logEvent(
                    this.activity,
                    mapOf(
                        Pair(
                            "topChartsPageClick",
                            galvoRaComic.id.toString()
                        )
                    ),
                    false
                )
                val intent = Intent(this.activity, ReadActivity::class.java)
                // ReadActivity receives both ids as strings, and enter_from marks the top-charts
                // page as where the reader was opened from.
                intent.putExtra("comic_id", galvoRaComic.id.toString())
                intent.putExtra("chapter_id", galvoRaComic.chapterId.toString())
                intent.putExtra("enter_from", "topChartsPage")
                this.activity.startActivity(intent)
                // The rank screen finishes itself after launching the reader, so it does not stay
                // on the back stack behind it.
                this.activity.finish()
            }
            else -> {
                val scope = p1 as BindingAdapter
                val list = p2 as RecyclerView
                // The check result picks the pool: true registers the layout in interfacePool and
                // false in typePool, each keyed by the GalvoRaComic class.
                if (DslUtils.checkSetupType(scope, "\$this\$setup", list, "it", GalvoRaComic::class.java)) {
                    scope.interfacePool.put(f0_2.b(GalvoRaComic::class.java), ConstantLambda(R.layout.item_read_rank_comic, 28))
                } else {
                    scope.typePool.put(f0_2.b(GalvoRaComic::class.java), ConstantLambda(R.layout.item_read_rank_comic, 29))
                }
                scope.onBind(ComicItemBinder.galvoRa)
                // Clicks on item_read_rank_root go to a fresh instance of this class with kind 0,
                // which is the click branch above.
                scope.onClick(*intArrayOf(R.id.item_read_rank_root), block = GalvoRaLambda(this.activity, 0))
            }
        }
    }
}
