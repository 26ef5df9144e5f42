// Stand-in for AppCompat's MenuPresenter.Callback as DelegateHolder implements it.
package app.menu

interface MenuCallback {
    fun onItemSelected(menu: MenuModel): Boolean

    fun setItemSelected(menu: MenuModel, selected: Boolean)
}
