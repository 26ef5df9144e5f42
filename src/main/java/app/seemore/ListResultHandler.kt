/*
 * Applies a loaded page, passed to invoke as an untyped value and cast to a list, to the see-more
 * screen. Mode 0 ends a refresh and either shows the empty state or replaces the models. Any other
 * mode ends a load-more and appends the page, adding an end footer when the page is empty.
 */
package app.seemore

import app.binding.SeeMoreBinding
import app.bitmaploader.ResourceUtils
import com.drake.brv.utils.*
import com.drake.brv.BindingAdapter
import com.drake.statelayout.StateLayout
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import kotlin.jvm.internal.Lambda

/**
 * Shows a loaded list: mode 0 replaces the shown items, any other mode appends them.
 */
class ListResultHandler(val activity: SeeMoreActivity, val mode: Int): Lambda<Unit>(1), (Any?) -> Unit {

    fun handleResult(data: List<*>) {
        with(activity.binding as SeeMoreBinding) {
            when (mode) {
                0 -> {
                    refreshLayout.finishRefresh()
                    if (data.isEmpty()) {
                        stateLayout.showEmpty()
                    } else {
                        stateLayout.showContent()
                        rvSeeMore.models = data
                        refreshLayout.setEnableLoadMore(true)
                        // Removes the end-of-list footer that an earlier empty load-more page
                        // added, since load-more is enabled again.
                        rvSeeMore.bindingAdapter.clearFooter()
                    }
                }
                else -> {
                    refreshLayout.finishLoadMore()
                    if (data.isEmpty()) {
                        // no more data
                        refreshLayout.setEnableLoadMore(false)

                        rvSeeMore.bindingAdapter.addFooter(ResourceUtils.getAppString(R.string.app_comic_in_the_end))
                    }
                    rvSeeMore.addModels(data)
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        handleResult(p1 as List<*>)
    }
}
