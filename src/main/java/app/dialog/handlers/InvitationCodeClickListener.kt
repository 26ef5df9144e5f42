/*
 * Handles the invitation-code tip dialog. Action 0 just dismisses it. Any other action finishes
 * every activity held in ActivityStack, then relaunches the app from its launch intent in a new
 * task with the top cleared. Both paths share a 500 ms tap guard per instance.
 */
package app.dialog.handlers

import android.content.Intent
import android.view.View
import app.settings.ActivityStack
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog

class InvitationCodeClickListener(private val dialog: InvitationCodeTipDialog, private val action: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    dialog.dismiss()
                }
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500) {
                    lastClickTime = currentTimeMillis
                    // All listed activities are finished first, and only then is the launch intent
                    // started.
                    for (activity in ActivityStack.activities) {
                        activity.finish()
                    }
                    // getLaunchIntentForPackage can return null; in that case both flags are
                    // skipped and null is passed to startActivity.
                    val intent = dialog.context.packageManager.getLaunchIntentForPackage(dialog.context.packageName)
                    // NEW_TASK allows the start even when the dialog's context is not an Activity.
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    dialog.context.startActivity(intent)

                }
            }
        }
    }
}
