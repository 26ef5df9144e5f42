/*
 * Dismisses the unlock dialog with a WaitFreeUnlockAction chosen from the balance and the chapter
 * price, dropping clicks within 500 ms.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog

class WaitFreeUnlockClickListener(
    private val balance: Int,
    private val dialog: WaitFreeUnlockDialog
) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            // A balance of 30 against a price of 30 gives action 0, while 29 gives action 1. A
            // null chapter counts as a price of Int.MAX_VALUE.
            val owned = balance >= (dialog.chapter?.price ?: Int.MAX_VALUE)
            dialog.dismissWith(if (owned) WaitFreeUnlockAction(dialog, 0) else WaitFreeUnlockAction(dialog, 1))
        }
    }
}
