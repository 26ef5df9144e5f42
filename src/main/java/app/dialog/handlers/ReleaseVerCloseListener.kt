/*
 * Handles the release-version dialog's two close controls, each dropping clicks within 500 ms of
 * the last accepted one.
 */
package app.dialog.handlers

import analytics.Analytics
import android.view.View
import com.dratedor.oversea.comic.view.dialog.ReleaseVerConDialog

class ReleaseVerCloseListener(
    private val dialog: ReleaseVerConDialog,
    private val action: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Action 0 logs nothing and passes DialogDeferredAction 5 to the dismiss.
                    dialog.dismissWith(DialogDeferredAction(dialog, 5))
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val ctx = dialog.getContext()
                    Analytics.trackWithFlag(
                        ctx,
                        mapOf<String, String?>(Pair("relievePageClick", "close")),
                        false
                    )
                    // Any other action logs a close event first, then calls closeDialog rather
                    // than dismiss or dismissWith.
                    dialog.closeDialog()
                }
            }
        }
    }
}
