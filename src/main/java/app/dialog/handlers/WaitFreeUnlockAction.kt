package app.dialog.handlers

import android.content.Intent
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog

/**
 * Runs once the wait-free unlock dialog has closed: kind 0 (enough coins) unlocks the chapter,
 * kind 1 (too few coins) opens the gold page.
 */
class WaitFreeUnlockAction(private val dialog: WaitFreeUnlockDialog, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 calls onUnlock directly.
            0 -> dialog.onUnlock.invoke()
            else -> {
                val context = dialog.hostContext
                // "from" tells the gold page it was opened from the wait-free unlock.
                context.startActivity(Intent(context, GoldActivity::class.java).putExtra("from", "waitFree"))
            }
        }
    }
}
