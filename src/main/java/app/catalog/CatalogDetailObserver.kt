/*
 * Routes values observed on the catalog screen to its views, with kind choosing the handling. Kind
 * 0 checks the tag whose id matches an incoming Int. Kind 1 appends a list of tags and then starts
 * observing AppData.catalogId with a kind-0 instance. Every other kind shows a CatalogDetail: kind
 * 2 replaces the comic list after a refresh, and any other kind appends to it after a load-more.
 */
package app.catalog

import androidx.lifecycle.Observer
import be.AppData
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity

class CatalogDetailObserver(private val activity: CatalogActivity, private val kind: Int) :
    (Any?) -> Unit {
    fun showDetail(it: CatalogDetail?) {
        when (kind) {
            2 -> {
                activity.binding.refreshLayout.finishRefresh()
                // A null or empty list falls through the elvis to the empty state, so a refresh
                // with no results shows the empty view.
                it?.list?.takeIf { list -> list.isNotEmpty() }?.let {
                    activity.binding.stateLayout.showContent()
                    activity.binding.rvCatalogContent.models = it
                } ?: activity.binding.stateLayout.showEmpty("分类")
            }
            else -> {
                activity.binding.refreshLayout.finishLoadMore()
                it?.list?.let {
                    activity.binding.rvCatalogContent.addModels(it)
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as Int?)?.let { id ->
                    activity.binding.rvCatalogTagList.bindingAdapter.models?.forEachIndexed { index, item ->
                        if ((item as Catalog).id == id) {
                            activity.binding.rvCatalogTagList.bindingAdapter.setChecked(index, true)
                        }
                    }
                }
            }
            1 -> {
                (p1 as List<Catalog>?)?.let {
                    activity.binding.rvCatalogTagList.addModels(it)
                    // Observing starts only after the tags are added, so the kind-0 lookup has
                    // models to match the current id against.
                    AppData.catalogId.observe(activity, Observer(CatalogDetailObserver(activity, 0)))
                }
            }
            2 -> {
                showDetail(p1 as CatalogDetail?)
            }
            else -> {
                showDetail(p1 as CatalogDetail?)
            }
        }
    }
}
