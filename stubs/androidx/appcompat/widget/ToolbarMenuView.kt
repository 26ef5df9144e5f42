// Stand-in for a Toolbar's ActionMenuView and its ActionMenuPresenter (the minified Toolbar.a and .t):
// n() = showOverflowMenu, m() = isOverflowMenuShowing.
package androidx.appcompat.widget

class ToolbarMenuView(@JvmField val toolbar: Toolbar) {
    @JvmField
    val t: Presenter? = Presenter(toolbar)

    class Presenter(@JvmField val toolbar: Toolbar) {
        fun n(): Boolean = toolbar.showOverflowMenu()

        fun m(): Boolean = toolbar.isOverflowMenuShowing
    }
}
