/*
 * Sets up a BindingAdapter for the home function-button row. It registers the button layout for
 * TypeButton.Button models and binds each one's icon and title. A tap on the row root picks the
 * screen to open from the button's name. That name is matched against localized string resources
 * fetched at click time, so a button opens a page only when its name equals one of those strings
 * exactly.
 */
package app.comic.mine

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bitmaploader.ResourceUtils
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import be.AppData
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.overseapo.rubmanga.R

/**
 * The home page's function buttons (a TypeButton row), the shortcuts the Mine tab also lists: each
 * shows its icon and name, and a tap opens its page (gold, task, ranking, top charts, genres, search).
 */
class MineLambda(val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // This call gives a layout to TypeButton.Button models and to no other model type.
        adapter.addType<TypeButton.Button>(R.layout.item_home_button_child)
        adapter.onBind {
            val button = getModel<TypeButton.Button>()
            findView<ImageView>(R.id.iv_icon).setImageResource(button.icon)
            findView<TextView>(R.id.tv_title).text = button.name
        }
        adapter.onClick(R.id.item_home_button_root) {
            val name = getModel<TypeButton.Button>().name
            // The when checks the resource strings top to bottom and the first equal one wins, so
            // two buttons with the same name open the same page.
            val intent = when (name) {
                ResourceUtils.getString(R.string.app_comic_my_gold) ->
                    Intent(context, GoldActivity::class.java).putExtra("from", "homePage")
                ResourceUtils.getString(R.string.app_comic_task) -> Intent(context, TaskCenterActivity::class.java)
                ResourceUtils.getString(R.string.app_comic_ranking) -> Intent(context, RankingActivity::class.java)
                ResourceUtils.getString(R.string.app_comic_top_charts) -> Intent(context, GalvoRaActivity::class.java)
                ResourceUtils.getString(R.string.app_comic_search) -> Intent(context, SearchActivity::class.java)
                // all genres
                ResourceUtils.getString(R.string.app_comic_genres) -> {
                    // The shared genre selection is set to 0 before the genre screen opens, so
                    // that screen does not start from a genre chosen earlier.
                    AppData.catalogId.value = 0
                    Intent(context, CatalogActivity::class.java)
                }
                else -> null
            }
            // A name that matched no string leaves intent null, and nothing is started.
            intent?.let { context.startActivity(it) }
        }
    }

    companion object {
        @JvmField
        val homeButtonSetup = MineLambda(0)
    }
}
