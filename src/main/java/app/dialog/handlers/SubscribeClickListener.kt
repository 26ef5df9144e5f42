/*
 * Handles the subscribe dialog's two buttons, dropping clicks within 500 ms of the last accepted
 * one.
 */
package app.dialog.handlers

import analytics.Analytics
import android.view.View
import com.dratedor.oversea.comic.view.dialog.SubscribeDialog

class SubscribeClickListener(
    private val dialog: SubscribeDialog,
    private val action: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // Action 0 dismisses with DialogDeferredAction 6 and logs nothing here.
                    dialog.dismissWith(DialogDeferredAction(dialog, 6))
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val ctx = dialog.getContext()
                    // Any other action logs a close event with the flag true, unlike the false
                    // used by the other dialogs' close clicks, and then dismisses.
                    Analytics.trackWithFlag(
                        ctx,
                        mapOf<String, String?>(Pair("subPopPageClick", "close")),
                        true
                    )
                    dialog.dismiss()
                }
            }
        }
    }
}
