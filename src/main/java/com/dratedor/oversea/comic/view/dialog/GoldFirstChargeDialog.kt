/*
 * Shows a bottom popup for a first gold recharge offer. r() finds the close, background and pay
 * views, fails if any is missing, and attaches two click listeners. d() loads the offer image into
 * a view of the binding that r() built, so r() must run first or the lateinit binding throws. t()
 * clears closeTracked and logs a show event, and s() logs a close click only while that flag is
 * still false.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.DialogGoldNewUserBinding

import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.FirstGoldRecharge

import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.Coil

import hi.ClickCallback

import app.views.ViewFinder

import analytics.Analytics

import app.dialog.handlers.GoldFirstChargeClickListener

class GoldFirstChargeDialog(activity: Context) : BottomPopupView(activity) {
    lateinit var binding: DialogGoldNewUserBinding
    var firstGoldRecharge: FirstGoldRecharge? = null
    var onPayCallback: ClickCallback? = null
    /**
     * Cleared on every t(). While it stays false, s() records a close click.
     */
    var closeTracked = false
    override fun getImplLayoutId(): Int = R.layout.dialog_gold_new_user

    override fun r() {
        val implView = popupImplView
        // id follows each lookup so the error names the first missing view. For example, if
        // iv_close is found but iv_gold_new_user_bg is not, the message names the background.
        var id = R.id.iv_close
        val closeView = ViewFinder.findChildView(implView, R.id.iv_close) as ImageView?
        if (closeView != null) {
            id = R.id.iv_gold_new_user_bg
            val bgView = ViewFinder.findChildView(implView, R.id.iv_gold_new_user_bg) as ImageView?
            if (bgView != null) {
                id = R.id.tv_gold_new_user_pay
                val payView = ViewFinder.findChildView(implView, R.id.tv_gold_new_user_pay) as TextView?
                if (payView != null) {
                    binding = DialogGoldNewUserBinding(implView as ConstraintLayout, closeView, bgView, payView, 0)
                    // Both listeners get this dialog and differ only by the trailing 0 or 1.
                    closeView.setOnClickListener(GoldFirstChargeClickListener(this, 0))
                    binding.textView.setOnClickListener(GoldFirstChargeClickListener(this, 1))
                    return
                }
            }
        }
        // A required child view is missing from the layout
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun d() {
        super.d()
        // With no offer set, nothing is requested and the view keeps the image the layout gives
        // it.
        firstGoldRecharge?.run {
            binding.extraView.let {
                val loader = Coil.imageLoader(it.context)
                val request = ImageRequestBuilder(it.context)
                request.data(img)
                request.target(it as ImageView)
                // The same bundled background is the placeholder while loading and the fallback on
                // error, so a failed download still shows an image.
                request.placeholder(R.mipmap.bg_dialog_gold_new_user)
                request.error(R.mipmap.bg_dialog_gold_new_user)
                loader.enqueue(request.build())
            }
        }
    }

    override fun t() {
        super.t()
        closeTracked = false
        Analytics.trackShow(context, mapOf(
            "specialKoinWindowShow" to "showSuccess"
        ), false)
    }

    override fun s() {
        super.s()
        if (!closeTracked) {
            Analytics.track(context, mapOf(
                "specialKoinWindowClick" to "closeClick"
            ), false)
        }
    }



}
