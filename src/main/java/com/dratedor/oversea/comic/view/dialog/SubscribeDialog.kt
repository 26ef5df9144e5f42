/*
 * Builds the VIP invitation on the dialog_subscribe layout, which the expired-subscription dialog
 * also uses. Here the title and body get the subscribe strings.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.dialog.handlers.SubscribeClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Invitation to subscribe to VIP; affirm leads to the VIP page.
 */
class SubscribeDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_subscribe

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_subscribe_title).setText(R.string.app_comic_subscribe_title)
        implView.findViewById<TextView>(R.id.tv_subscribe_content).setText(R.string.app_comic_subscribe_content)
        // Affirm and close share one listener class, each given this dialog and a kind: 0 for
        // affirm, 1 for the close icon.
        implView.findViewById<View>(R.id.tv_subscribe_affirm).setOnClickListener(SubscribeClickListener(this, 0))
        implView.findViewById<View>(R.id.iv_subscribe_close).setOnClickListener(SubscribeClickListener(this, 1))
    }
}
