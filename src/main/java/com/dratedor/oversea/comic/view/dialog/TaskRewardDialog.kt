/*
 * Shows the coins a finished task earned, with a collect button; the amount is fixed at
 * construction, so gold 20 fills the task-gold string with 20.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.TextView
import app.click.DebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * A finished task's reward: the button closes the dialog and then runs callback (which collects
 * the coins).
 */
class TaskRewardDialog(context: Context, val gold: Int) : CenterPopupView(context) {
    /**
     * This class never assigns it; whoever creates the dialog sets it.
     */
    var callback: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_task_tip

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_tip_title).setText(R.string.app_comic_task_reward_title)
        implView.findViewById<TextView>(R.id.tv_tip_content).text = context.getString(R.string.app_comic_task_gold, gold)
        val confirm = implView.findViewById<TextView>(R.id.tv_tip_confirm)
        confirm.setText(R.string.app_comic_task_collect)
        // Kind 17 of the shared debounced listener handles the tap, with this dialog passed in.
        confirm.setOnClickListener(DebouncedClickListener(17, this))
    }
}
