/*
 * Handles the three buttons of a cashier desk dialog, with the action code choosing the button.
 * Code 0 hands the first checked payment item to the dialog's callback. Code 1 opens the feedback
 * screen with the current user's id and name. Any other code closes the dialog. All three share a
 * 500 ms guard per instance against repeated taps.
 */
package app.dialog.handlers

import android.app.Activity
import android.content.Intent
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog
import be.AppData
import com.dratedor.pay.feedback.FeedbackActivity
import com.drake.brv.utils.bindingAdapter
import analytics.Analytics
import app.dialog.handlers.CashierDeskItemAction
import android.view.View

class CashierDeskClickListener(private val dialog: CashierDeskDialog, private val action: Int)
    : View.OnClickListener {

    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // The checked items come from the list adapter's selection. When nothing is
                    // checked the tap does nothing, but it still restarts the 500 ms window.
                    val list = dialog.binding.rvCashierDesk.bindingAdapter.getCheckedModels<Any?>()
                    if (list.isNotEmpty()) {
                        // Only the first checked model is used, and the cast is unchecked, so the
                        // list must hold CashierDeskItem models.
                        val checkedItem = list[0] as CashierDeskItem
                        dialog.runCallback(CashierDeskItemAction(dialog, checkedItem, 4))
                    }
                }
            }
            1 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // The feedback click is tracked before the screen is opened.
                    Analytics.track(dialog.context, mapOf("deskPageClick" to "feedback"), false)
                    // This cast assumes the dialog was built with an Activity as its context.
                    val activity = (dialog.context as Activity)
                    // With no logged-in user, both extras are sent as empty strings rather than
                    // left out.
                    val userId = AppData.user?.idNumber ?: ""
                    val userName = AppData.user?.userName ?: ""
                    val mIntent = Intent(activity, FeedbackActivity::class.java)
                    mIntent.putExtra("userId", userId)
                    mIntent.putExtra("userName", userName)
                    activity.startActivity(mIntent)
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.close()
                }
            }
        }
    }
}
