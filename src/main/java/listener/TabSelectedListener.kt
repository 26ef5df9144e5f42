package listener

import app.home.HotFragment
import com.google.android.material.tabs.TabLayout
import shelf.ShelfFragment

/**
 * Keeps the owner's current tab in step with its tab strip. The tabs count from 1 there (Popular
 * and History are tab 1), as the owners' badge and colour rules read them. Kind 1 is the Hot tab,
 * kind 2 the Shelf tab, whose edit button then follows the count of the tab shown.
 */
class TabSelectedListener(private val owner: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab positions count from 0 and the owners from 1, so the first tab is 1.
        val current = tab.position + 1
        when (kind) {
            1 -> (owner as HotFragment).currentTab = current
            else -> {
                val shelf = owner as ShelfFragment
                shelf.currentTab = current
                // Tab 1 is History, so its count decides; any other tab uses the shelf count. With
                // 0 entries there is nothing to edit, so the button goes.
                val count = if (current == 1) shelf.historyCount else shelf.shelfCount
                shelf.binding.shelfEdit.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
