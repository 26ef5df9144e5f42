// Stand-ins for minified members of Material's AppBarLayout that DispatchRunnable kind 8 (the header fling
// end) calls: BaseBehavior.A(parent, abl) = snapToChildIfNeeded, BaseBehavior.y(parent) =
// findFirstScrollingChild, abl.l = liftOnScroll, abl.e(lifted) = setLifted, abl.f(view) = shouldLift.
package app.dispatch

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun CoordinatorLayout.Behavior<AppBarLayout>.A(parent: CoordinatorLayout, abl: AppBarLayout) {
    // Snaps nothing; Material animates the offset to the nearest snapping child edge.
    parent.requestLayout()
}

fun CoordinatorLayout.Behavior<AppBarLayout>.y(parent: CoordinatorLayout): View? {
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        if (child is androidx.core.view.NestedScrollingChild) return child
    }
    return null
}

val AppBarLayout.l: Boolean get() = isLiftOnScroll

fun AppBarLayout.e(lifted: Boolean): Boolean = setLifted(lifted)

fun AppBarLayout.f(scrollingView: View?): Boolean = scrollingView != null && scrollingView.canScrollVertically(-1)
