/*
 * Reuses the coupon layout with the coin coupon's texts; t() clears confirmed and logs a show
 * event on each showing, so confirmed only reflects the current showing.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import analytics.Analytics
import app.click.DebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * The coin coupon's notice: the confirm button closes it (and sets confirmed), the close button
 * only closes it.
 */
class CouponGoldDialog(context: Context) : CenterPopupView(context) {
    var confirmed = false

    override fun getImplLayoutId(): Int = R.layout.dialog_coupon

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_coupon_title).setText(R.string.app_comic_coupon_gold_title)
        implView.findViewById<TextView>(R.id.tv_coupon_content).setText(R.string.app_comic_coupon_gold_content)
        implView.findViewById<View>(R.id.tv_coupon_get).setOnClickListener(DebouncedClickListener(13, this))
        // A plain dismiss, leaving confirmed false.
        implView.findViewById<View>(R.id.iv_coupon_close).setOnClickListener { dismiss() }
    }

    override fun t() {
        super.t()
        // Cleared here and not on close, so a caller can still read confirmed after the dialog has
        // closed.
        confirmed = false
        Analytics.trackShow(context, mapOf("coinCouponShow" to "showSuccess"), false)
    }
}
