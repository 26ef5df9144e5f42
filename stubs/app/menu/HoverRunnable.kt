// Stand-in for CascadingMenuPopup's delayed hover runnable: closes the next shown menu and keeps the hovered
// item and its menu.
package app.menu

class HoverRunnable(
    @JvmField val owner: Any,
    @JvmField val next: ShownMenuInfo?,
    @JvmField val item: MenuEntry,
    @JvmField val menu: MenuModel,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Does not open the hovered item's sub-menu, as AppCompat's runnable does.
     */
    override fun run() {
        next?.menu?.close(false)
    }
}
