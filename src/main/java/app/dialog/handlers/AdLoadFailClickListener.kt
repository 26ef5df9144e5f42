/*
 * Turns taps on an ad-load-failure dialog into a callback that the dialog runs. The action code
 * set at construction decides which variant, 0 or 1, is built. Each listener keeps its own
 * last-click time, so taps that come less than 500 ms apart are dropped.
 */
package app.dialog.handlers

import android.view.View
import com.dratedor.oversea.comic.view.dialog.AdLoadFailDialog

class AdLoadFailClickListener(private val dialog: AdLoadFailDialog, private val action: Int)
    : View.OnClickListener {

    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, taps at 1000 and 1400 ms give a gap of 400, which is not above 500,
                // so the second tap is ignored; a tap at 1501 would pass.
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.runCallback(AdLoadFailCallback(dialog, 0))
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.runCallback(AdLoadFailCallback(dialog, 1))
                }
            }
        }
    }
}
