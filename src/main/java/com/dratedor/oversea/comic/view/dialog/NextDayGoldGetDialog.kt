/*
 * Shows a centered popup announcing the next-day gold reward. r() checks four views and builds an
 * ItemShapeBinding, and d() writes goldAmount into the reward text. t() logs the show, and i()
 * posts EventMessage 1056 with false on the EventBus. goldAmount must be set before d() runs, and
 * d() relies on the binding from r().
 */
package com.dratedor.oversea.comic.view.dialog

import android.widget.ImageView
import android.widget.TextView

import app.binding.ItemShapeBinding

import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.home.MainActivity

import app.click.DebouncedClickListener

import ae.EventMessage

import app.views.ViewFinder

import analytics.Analytics

import org.greenrobot.eventbus.EventBus

class NextDayGoldGetDialog(activity: MainActivity) : CenterPopupView(activity) {
    lateinit var binding: ItemShapeBinding
    /**
     * Stays 0 unless a caller sets it, in which case the text is formatted with 0.
     */
    var goldAmount: Int = 0
    override fun getImplLayoutId(): Int = R.layout.dialog_next_day_gold_get

    override fun r() {
        val implView = popupImplView
        // id names the view being looked up, so the thrown message identifies the first one that
        // is absent.
        var id = R.id.iv_gold_get
        val goldIcon = ViewFinder.findChildView(implView, R.id.iv_gold_get) as ImageView?
        if (goldIcon != null) {
            id = R.id.tv_gold_get
            val goldText = ViewFinder.findChildView(implView, R.id.tv_gold_get) as TextView?
            if (goldText != null) {
                id = R.id.tv_gold_get_confirm
                val confirmView = ViewFinder.findChildView(implView, R.id.tv_gold_get_confirm) as ShapeTextView?
                if (confirmView != null) {
                    id = R.id.tv_gold_get_title
                    // The title must exist but is not stored in the binding.
                    if ((ViewFinder.findChildView(implView, R.id.tv_gold_get_title) as TextView?) != null) {
                        binding = ItemShapeBinding(implView as ShapeConstraintLayout, goldIcon, goldText, confirmView)
                        confirmView.setOnClickListener(DebouncedClickListener(15, this))
                        return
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
        Analytics.trackShow(context, mapOf("extDayGoldDeliveryShow" to "getPopShow"), false)
    }

    override fun d() {
        super.d()
        // For example, with goldAmount = 50 the string resource is formatted with 50 as its only
        // argument.
        binding.tvText.text =
            String.format(context.getString(R.string.app_comic_new_user_gold_get_number), goldAmount)
    }


    override fun i() {
        super.i()
        // The false flag separates this post from NextDayGoldTipDialog, which posts the same code
        // 1056 with true.
        EventBus.getDefault().post(EventMessage(1056, false))
    }


}
