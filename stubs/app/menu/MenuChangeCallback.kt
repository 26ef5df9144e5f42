// Stand-in for AppCompat's MenuBuilder.Callback as DelegateHolder's toolbar role implements it.
package app.menu

import android.view.MenuItem

interface MenuChangeCallback {
    fun dispatchMenuChanged(menu: MenuModel)

    fun onItemClicked(menu: MenuModel, menuItem: MenuItem): Boolean
}
