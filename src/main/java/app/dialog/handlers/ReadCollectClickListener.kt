/*
 * Handles the two buttons of the read-collect tip dialog. Action 0 logs a collect click and
 * dismisses with ReadCollectAction 0, while any other action logs a quit click and dismisses with
 * ReadCollectAction 1. Both drop clicks within 500 ms of the last accepted one and log through the
 * dialog's activity.
 */
package app.dialog.handlers

import analytics.Analytics
import android.view.View
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog

class ReadCollectClickListener(
    private val dialog: ReadCollectDialog,
    private val action: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    val ctx = dialog.activity
                    // The event is logged before the dismiss starts, with the flag false, just as
                    // in the quit branch.
                    Analytics.trackWithFlag(
                        ctx,
                        mapOf<String, String?>(Pair("collectTipPageClick", "collectClick")),
                        false
                    )
                    dialog.dismissWith(ReadCollectAction(dialog, 0))
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val activity = dialog.activity
                    Analytics.trackWithFlag(
                        activity,
                        mapOf<String, String?>(Pair("collectTipPageClick", "quitClick")),
                        false
                    )
                    dialog.dismissWith(ReadCollectAction(dialog, 1))
                }
            }
        }
    }
}
