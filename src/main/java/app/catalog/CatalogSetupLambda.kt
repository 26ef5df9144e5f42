/*
 * Configures the catalog screen's two recycler adapters and handles comic clicks, with kind
 * choosing the role. Kind 0 sets up the tag list as a single-select list of Catalog items drawn
 * with item_text_tag. Every kind other than 0 and 1 sets up the comic list with item_recommend
 * rows, whose clicks go to a kind-1 instance. Kind 1 opens ReadActivity at the clicked comic's
 * first chapter and logs the click.
 */
package app.catalog

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.comic.home.ComicHomeBlock
import app.functional.CatalogBindingBlock
import com.bytedance.applog.AppLog
import com.drake.brv.BindingAdapter
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import org.json.JSONObject

class CatalogSetupLambda(private val activity: CatalogActivity, private val kind: Int) :
    (Any?, Any?) -> Unit {
    fun setupAdapter(adapter: BindingAdapter, recyclerView: RecyclerView) {
        when (kind) {
            0 -> {
                // interface model types go to the interface pool, concrete ones to the type pool
                if (Modifier.isInterface(Catalog::class.java.modifiers)) {
                    adapter.interfacePool[typeOf<Catalog>()] = ConstantLambda(R.layout.item_text_tag, 0)
                } else {
                    adapter.typePool[typeOf<Catalog>()] = ConstantLambda(R.layout.item_text_tag, 1)
                }
                adapter.onBind(ComicHomeBlock.CATALOG_TAG_BIND)
                // With singleMode on, checking a row through CatalogItemClickHandler clears the
                // previously checked tag.
                adapter.singleMode = true
                adapter.onChecked(CatalogBindingBlock(6, adapter, activity))
                adapter.onClick(R.id.text_tag, block = CatalogItemClickHandler(adapter, 0))
            }
            else -> {
                // Either pool gets a layout lambda that returns item_recommend whatever the model
                // or position.
                if (Modifier.isInterface(Comic::class.java.modifiers)) {
                    adapter.interfacePool[typeOf<Comic>()] = ConstantLambda(R.layout.item_recommend, 2)
                } else {
                    adapter.typePool[typeOf<Comic>()] = ConstantLambda(R.layout.item_recommend, 3)
                }
                adapter.onBind(ComicItemBinder.RECOMMEND_BIND)
                adapter.onClick(R.id.item_recommend_root, block = CatalogSetupLambda(activity, 1))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
            }
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val data = holder.getModel<Comic>()
                // The extras give ReadActivity the comic id, its first chapter and catalogPage as
                // the entry source.
                activity.startActivity(Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", data.id)
                    putExtra("chapter_id", data.firstChapterId)
                    putExtra("enter_from", "catalogPage")
                })
                val param = mapOf("comic_ID" to data.id)
                val json = JSONObject()
                // A failure while filling the JSON is only printed, and the event is still sent
                // with whatever was added.
                try {
                    for ((key, value) in param) {
                        json.put(key, value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppLog.onEventV3("typePageComicClick", json)
            }
            else -> {
                setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
            }
        }
    }
}
