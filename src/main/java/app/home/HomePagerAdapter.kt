package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import shelf.ShelfFragment

/**
 * The pages of a tab pager, taken from the owner fragment: kind 0 the Hot tab's pages (Popular,
 * Update), kind 2 the Shelf tab's (History, Collection).
 */
class HomePagerAdapter(
    private val owner: Fragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val kind: Int,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The list is read from the owner on each call, so the count and pages follow the owner's
     * list.
     */
    private val pages: List<Fragment>
        get() = when (kind) {
            0 -> (owner as HotFragment).pages
            else -> (owner as ShelfFragment).tabs
        }

    override fun getItemCount(): Int = pages.size

    /**
     * The owner's own fragment instance is handed out; no new one is made here.
     */
    override fun createFragment(position: Int): Fragment = pages[position]
}
