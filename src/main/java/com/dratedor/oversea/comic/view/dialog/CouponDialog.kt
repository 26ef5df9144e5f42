package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import analytics.Analytics
import app.dialog.handlers.CouponClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * The first coupon's dialog: "get it" closes it and then runs callback; the close button only
 * closes it.
 */
class CouponDialog(activity: Activity) : CenterPopupView(activity) {
    var callback: (() -> Unit)? = null

    // Set by the get button, so the close that follows is not counted as a refusal
    var clicked = false

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_coupon_title).setText(R.string.app_comic_coupon_first_title)
        implView.findViewById<TextView>(R.id.tv_coupon_content).setText(R.string.app_comic_coupon_first_content)
        // Kinds 0 and 1 of the same listener class tell the get button from the close button.
        implView.findViewById<View>(R.id.tv_coupon_get).setOnClickListener(CouponClickListener(this, 0))
        implView.findViewById<View>(R.id.iv_coupon_close).setOnClickListener(CouponClickListener(this, 1))
    }

    override fun t() {
        super.t()
        // Cleared on every run, so a get tap from an earlier showing of a reused dialog does not
        // hide a later close.
        clicked = false
    }

    override fun s() {
        super.s()
        // Only a close without a get tap is tracked, as closeClick.
        if (!clicked) {
            Analytics.track(context, mapOf("firstCouponPageClick" to "closeClick"), false)
        }
    }

    // Closes the dialog, then runs the action
    fun runCallback(action: Runnable) = dismissWith(action)
}
