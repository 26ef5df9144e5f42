/*
 * Receives count updates, stores them on the shelf fragment, and shows the edit button only when
 * the count for the open tab is above zero.
 */
package shelf

import android.view.View
import kotlin.jvm.internal.Lambda

// kind 0 tracks the history count, any other kind the shelf count
class BadgeUpdater(val owner: ShelfFragment, val kind: Int) : Lambda<Unit>(1), Function1<Int, Unit> {
    fun updateBadge(count: Int) {
        when (kind) {
            0 -> {
                owner.historyCount = count
                // Tab 1 is the one whose edit button follows the history count, so other tabs keep
                // their visibility.
                if (owner.currentTab == 1) {
                    owner.binding.shelfEdit.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
            else -> {
                owner.shelfCount = count
                if (owner.currentTab == 2) {
                    // For example, a count of 0 hides the button and 3 shows it.
                    owner.binding.shelfEdit.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Lets an instance be passed wherever an (Int) -> Unit callback is expected.
     */
    override fun invoke(p1: Int) = updateBadge(p1)
}
