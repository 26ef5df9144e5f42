/*
 * Fills the shared tip layout once, in r(), with a fixed title and the check-in's gold formatted
 * into the content string; only the confirm view gets a listener.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.TextView
import app.click.DebouncedClickListener
import com.dratedor.oversea.comic.model.CheckIn
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Shown after a check-in with the coins it gave; the button closes it.
 */
class CheckInSuccessDialog(context: Context, val checkIn: CheckIn) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_task_tip

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_tip_title).setText(R.string.app_comic_task_check_in_success)
        implView.findViewById<TextView>(R.id.tv_tip_content).text =
            context.getString(R.string.app_comic_task_gold, checkIn.gold)
        // The cancel view is left as the layout sets it, unlike the ad-failure dialog, which makes
        // it visible.
        implView.findViewById<TextView>(R.id.tv_tip_confirm).setOnClickListener(DebouncedClickListener(12, this))
    }
}
