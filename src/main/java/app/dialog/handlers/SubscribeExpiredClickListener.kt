/*
 * Handles the expired-subscription dialog's two buttons, dropping clicks within 500 ms of the last
 * accepted one.
 */
package app.dialog.handlers

import analytics.Analytics
import android.view.View
import com.dratedor.oversea.comic.view.dialog.SubscribeExpiredDialog

class SubscribeExpiredClickListener(
    private val dialog: SubscribeExpiredDialog,
    private val action: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // This listener shares DialogDeferredAction with the release-version and
                    // subscribe listeners, which pass 5 and 6 instead of 7.
                    dialog.dismissWith(DialogDeferredAction(dialog, 7))
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val ctx = dialog.getContext()
                    Analytics.trackWithFlag(
                        ctx,
                        mapOf<String, String?>(Pair("subExpirePageClick", "close")),
                        false
                    )
                    // Any other action logs the close event with the flag false, then dismisses.
                    dialog.dismiss()
                }
            }
        }
    }
}
