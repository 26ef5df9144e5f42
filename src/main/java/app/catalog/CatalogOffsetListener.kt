/*
 * Slides the tag bar and title bar up by the title bar's height once the app bar has scrolled its
 * full range down to the toolbar, and back to zero otherwise. The shared BooleanRef records that
 * state, so the upward slide starts only once per such scroll.
 */
package app.catalog

import com.google.android.material.appbar.AppBarLayout
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class CatalogOffsetListener(
    private val activity: CatalogActivity,
    private val isExpand: Ref.BooleanRef,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val viewHeight = activity.binding.toolbar.height
        // For example, with a 600 px app bar and a 150 px toolbar, this holds only at offset -450.
        var isEntirelyExpanded = appBarLayout!!.height - viewHeight == abs(verticalOffset)
        if (isEntirelyExpanded) {
            if (isExpand.element) return
            isExpand.element = true
            activity.binding.tagBar.animate().translationY(-activity.binding.titleBar.height.toFloat()).start()
            activity.binding.titleBar.animate().translationY(-activity.binding.titleBar.height.toFloat()).start()
        } else {
            isExpand.element = false
            activity.binding.tagBar.animate().translationY(0F).start()
            activity.binding.titleBar.animate().translationY(0F).start()
        }
    }
}
