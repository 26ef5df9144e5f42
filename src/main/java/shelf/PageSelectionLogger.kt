/*
 * Logs an analytics event when the shelf pager selects a page: position 0 reports history, 1
 * reports collection.
 */
package shelf

import androidx.viewpager2.widget.ViewPager2
import analytics.Analytics

class PageSelectionLogger(val owner: ShelfFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val event = if (position != 0 ) {
            // Positions beyond 1 return early and log nothing.
            if (position != 1) return
            "collectPageShow"
        } else {
            "historyPageShow"
        }
        Analytics.logEvent(owner.requireContext(), mapOf(Pair(event, "showSuccess")), false)
    }
}
