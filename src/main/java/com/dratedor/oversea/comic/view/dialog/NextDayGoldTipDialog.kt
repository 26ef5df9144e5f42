/*
 * Shows a centered tip about next-day gold. r() requires five child views and wires the confirm
 * button. t() logs the tip popup show event against the activity the dialog was built with, and
 * i() posts EventMessage 1056 with true on the EventBus. It keeps no binding field, so nothing
 * outside r() reads these views.
 */
package com.dratedor.oversea.comic.view.dialog

import ae.EventMessage

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import app.binding.BannerVipBinding

import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

import app.click.DebouncedClickListener

import app.views.ViewFinder

import analytics.Analytics

import org.greenrobot.eventbus.EventBus

class NextDayGoldTipDialog(activity: Activity) : CenterPopupView(activity) {
    /**
     * Kept so the show event in t() is reported against the activity passed to the constructor.
     */
    val activityContext: Context = activity
    override fun getImplLayoutId(): Int = R.layout.dialog_next_day_gold_tip

    override fun r() {
        val implView = popupImplView
        // id is reassigned before each lookup. If tv_gold_tip_most is missing after the first two
        // were found, the message names tv_gold_tip_most.
        var id = R.id.iv_gold_tip
        val tipIcon = ViewFinder.findChildView(implView, R.id.iv_gold_tip) as ImageView?
        if (tipIcon != null) {
            id = R.id.tv_gold_tip_confirm
            val confirmView = ViewFinder.findChildView(implView, R.id.tv_gold_tip_confirm) as ShapeTextView?
            if (confirmView != null) {
                id = R.id.tv_gold_tip_most
                val mostText = ViewFinder.findChildView(implView, R.id.tv_gold_tip_most) as TextView?
                if (mostText != null) {
                    id = R.id.tv_gold_tip_sub_title
                    val subTitleText = ViewFinder.findChildView(implView, R.id.tv_gold_tip_sub_title) as TextView?
                    if (subTitleText != null) {
                        id = R.id.tv_gold_tip_title
                        val titleText = ViewFinder.findChildView(implView, R.id.tv_gold_tip_title) as TextView?
                        if (titleText != null) {
                            // The cast to ShapeConstraintLayout throws ClassCastException if the
                            // layout root is another type.
                            BannerVipBinding(
                                implView as ShapeConstraintLayout,
                                tipIcon,
                                confirmView,
                                mostText,
                                subTitleText,
                                titleText
                            )
                            // Code 16 with this dialog selects the handler, next to the 15 that
                            // NextDayGoldGetDialog uses for its confirm button.
                            confirmView.setOnClickListener(DebouncedClickListener(16, this))
                            return
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun t() {
        super.t()
        Analytics.trackShow(activityContext, mapOf("extDayGoldDeliveryShow" to "tipPopShow"), false)
    }

    override fun i() {
        super.i()
        // The true flag marks this post as coming from the tip popup, against the false posted by
        // NextDayGoldGetDialog.
        EventBus.getDefault().post(EventMessage(1056, true))
    }


}
