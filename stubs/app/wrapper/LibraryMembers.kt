// Stand-ins for minified Toolbar members DelegateHolder reads: a = the menu view (whose t is the presenter),
// G = the menu host helper (whose b is the menu-provider list).
package app.wrapper

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarMenuView
import java.util.concurrent.CopyOnWriteArrayList

val Toolbar.a: ToolbarMenuView get() = ToolbarMenuView(this)

/**
 * Gives a new, empty host on each read, not Toolbar's own field.
 */
val Toolbar.G: MenuHost get() = MenuHost()

class MenuHost {
    @JvmField
    val b = CopyOnWriteArrayList<Any?>()
}
