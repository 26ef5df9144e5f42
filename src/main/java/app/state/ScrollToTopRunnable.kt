package app.state

import app.home.HotFragment
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * A scroll back to the top, posted to a view's queue; kind picks the screen. Kind 2 is the Hot
 * tab: its Popular page goes back to its first section. (Kind 1 is posted by MainActivity and
 * kind 6 by ReadActivity; their screens' areas give those kinds their bodies.)
 */
class ScrollToTopRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds without a branch here do nothing.
        when (kind) {
            // For kind 2, target must be a HotFragment or the cast throws. A null firstPage skips
            // the scroll.
            2 -> (target as HotFragment).firstPage?.scrollToTop()
            // The reader: its page list starts at the first page
            6 -> (target as ReadActivity).binding.readView.scrollToPosition(0)
            else -> {
            }
        }
    }
}
