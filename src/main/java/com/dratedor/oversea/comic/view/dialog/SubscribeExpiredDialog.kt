/*
 * Reuses the subscribe dialog's layout and view ids, swapping in the expired-subscription title
 * and body and its own listener class, so both dialogs look alike and differ only in text and
 * handling.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.dialog.handlers.SubscribeExpiredClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Tells that the VIP subscription has ended; affirm leads to the VIP page to renew it.
 */
class SubscribeExpiredDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_subscribe

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_subscribe_title).setText(R.string.app_comic_subscribe_expired_title)
        implView.findViewById<TextView>(R.id.tv_subscribe_content).setText(R.string.app_comic_subscribe_expired_content)
        // Each listener gets this dialog and a kind: 0 for affirm and 1 for the close icon.
        implView.findViewById<View>(R.id.tv_subscribe_affirm).setOnClickListener(SubscribeExpiredClickListener(this, 0))
        implView.findViewById<View>(R.id.iv_subscribe_close).setOnClickListener(SubscribeExpiredClickListener(this, 1))
    }
}
