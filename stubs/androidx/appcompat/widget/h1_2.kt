// Stand-in for AppCompat's MenuItemHoverListener under the minified name the code uses:
// b(menu, item) = onItemHoverEnter, g(menu, item) = onItemHoverExit.
package androidx.appcompat.widget

import android.view.MenuItem
import app.menu.MenuEntry
import app.menu.MenuModel

interface h1_2 {
    fun b(o: MenuModel, q: MenuEntry)

    fun g(o: MenuModel, menuItem: MenuItem)
}
