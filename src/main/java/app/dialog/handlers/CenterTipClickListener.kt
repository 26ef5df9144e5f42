/*
 * Routes the confirm tap (action 0) and the cancel tap (any other action) of a centre tip dialog
 * to the dialog's optional handlers. It then dismisses the dialog only when the dialog's
 * autoDismiss flag is set.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog

class CenterTipClickListener(
    private val dialog: CenterTipDialog,
    private val action: Int
)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.onConfirm?.invoke()
                // Only confirm marks the dialog as clicked. The flag is set after the handler
                // runs, so the handler still sees the old value.
                dialog.clicked = true
                if (dialog.autoDismiss) dialog.dismiss()
            }
            else -> {
                dialog.onCancel?.invoke()
                if (dialog.autoDismiss) dialog.dismiss()
            }
        }
    }
}
