/*
 * Sets up the recommendation list adapter of the release-version dialog. It registers the RVComic
 * model with the recommend item layout, binds rows with ReleaseVersionBinder and routes taps on
 * the item view to RecommendClickListener.
 */
package app.dialog.handlers

import androidx.recyclerview.widget.RecyclerView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.dratedor.oversea.comic.view.dialog.ReleaseVerConDialog
import dsl.DslUtils
import mf.ItemLayoutProvider
import kotlin.jvm.internal.Lambda
import com.drake.brv.BindingAdapter

class ReleaseVersionSetup(
    private val dialog: ReleaseVerConDialog
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val adapter = p1 as BindingAdapter
        val rv = p2 as RecyclerView
        // Interface model types are registered in a separate map
        if (DslUtils.isInterfaceType(
                adapter,
                "\$this\$setup",
                rv,
                "it",
                ReleaseVersion.RVComic::class.java
            )
        ) {
            // Both branches use the same layout; they differ only in the pool used and the second
            // number passed to ItemLayoutProvider.
            adapter.interfacePool
                .put(
                    kotlin.reflect.typeOf<ReleaseVersion.RVComic>(),
                    ItemLayoutProvider(R.layout.item_release_ver_con_comic_recommend, 12)
                )
        } else {
            adapter.typePool.put(
                kotlin.reflect.typeOf<ReleaseVersion.RVComic>(),
                ItemLayoutProvider(R.layout.item_release_ver_con_comic_recommend, 13)
            )
        }
        adapter.onBind(ReleaseVersionBinder)
        val clickIds = intArrayOf(R.id.item_release_ver_con_comic)
        // Only taps on this item id reach the listener, which receives the holder and a number.
        adapter.onClick(*clickIds, block = RecommendClickListener(dialog))
    }
}
