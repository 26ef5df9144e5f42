/*
 * Handles the pay dialog's buttons, and the action number fixed on each listener instance decides
 * which button it serves. Every branch drops a click that comes within 500 ms of the last accepted
 * one. Action 0 opens VipActivity directly, and actions 1 to 4 dismiss the dialog with a
 * PayDialogAction that fires the matching callback. Any other action calls the ad-unlock callback
 * without dismissing.
 */
package app.dialog.handlers

import analytics.Analytics
import android.content.Intent
import android.view.View
import be.AppData
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.PayDialog

class PayClickListener(
    private val dialog: PayDialog,
    private val action: Int
) : View.OnClickListener {
    /**
     * Time of the last accepted click, kept per instance; because it starts at 0, the first click
     * always passes. Clicks at 1000 and 1400 ms are 400 apart, so the second is dropped, while one
     * at 1501 passes.
     */
    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    Analytics.track(
                        dialog.getContext(),
                        mapOf<String, String?>(Pair("vipExplain", "vipExplain"))
                    )
                    val ctx = dialog.getContext()
                    val vipIntent = Intent(ctx, VipActivity::class.java)
                    // Tells VipActivity that the reading page opened it; comic_id is added even
                    // when sourcePage is empty.
                    vipIntent.putExtra("from", "readPageVip")
                    // The source extra is added only when sourcePage is non-empty.
                    val hasFrom = dialog.sourcePage.length > 0
                    if (hasFrom) {
                        vipIntent.putExtra("enter_vip_from", dialog.sourcePage)
                    }
                    vipIntent.putExtra("comic_id", dialog.sourceId)
                    ctx.startActivity(vipIntent)
                }
            }

            1 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    dialog.shouldRefresh = false
                    // The action runs after the dismiss finishes; PayDialogAction 0 pays with the
                    // checked VIP package.
                    dialog.dismissWith(PayDialogAction(dialog, 0))
                }
            }

            2 -> {
                val ts = System.currentTimeMillis()
                if (ts - lastClickTime > 500L) {
                    lastClickTime = ts
                    dialog.shouldRefresh = false
                    // Actions 2 and 3 map to PayDialogAction 1 and 2, and both of those fire the
                    // coin-pay callback.
                    dialog.dismissWith(PayDialogAction(dialog, 1))
                }
            }

            3 -> {
                val curr = System.currentTimeMillis()
                if (curr - lastClickTime > 500L) {
                    lastClickTime = curr
                    dialog.shouldRefresh = false
                    dialog.dismissWith(PayDialogAction(dialog, 2))
                }
            }

            4 -> {
                val ct = System.currentTimeMillis()
                if (ct - lastClickTime > 500L) {
                    lastClickTime = ct
                    // With ads left, the auto-buy path runs and refresh is turned off. With none
                    // left, the go-VIP path runs and shouldRefresh keeps its current value.
                    val action = if (AppData.adCount.surplusNum > 0) {
                        dialog.shouldRefresh = false
                        PayDialogAction(dialog, 3)
                    } else {
                        PayDialogAction(dialog, 4)
                    }
                    dialog.dismissWith(action)
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    dialog.onAdUnlockCallback?.invoke()
                }
            }
        }
    }
}
