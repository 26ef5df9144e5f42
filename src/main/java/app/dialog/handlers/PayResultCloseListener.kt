/*
 * Closes the pay result dialog on a click, dropping any click within 500 ms of the last accepted
 * one.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.PayResultDialog

class PayResultCloseListener(
    private val dialog: PayResultDialog,
    private val action: Int
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            dialog.dismiss()
        }
    }
}
