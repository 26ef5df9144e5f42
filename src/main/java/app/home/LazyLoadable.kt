package app.home

/**
 * A tab page told when it is hidden behind another tab.
 */
interface LazyLoadable {
    /**
     * Called when another tab covers this page.
     */
    fun onHidden()
}
