/*
 * Shows a centered invitation-code tip popup. r() checks that four child views exist, keeps three
 * of them in an ItemShapeBinding, and attaches close and confirm listeners. t() logs a show event
 * for the pass page.
 */
package com.dratedor.oversea.comic.view.dialog

import android.widget.ImageView
import android.widget.TextView

import app.binding.ItemShapeBinding

import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

import app.catalog.BaseBindingActivity

import app.views.ViewFinder

import analytics.Analytics

import app.dialog.handlers.InvitationCodeClickListener

class InvitationCodeTipDialog(activity: BaseBindingActivity<*>) :
    CenterPopupView(activity) {
    /**
     * Assigned only at the end of a successful r(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemShapeBinding
    override fun getImplLayoutId(): Int = R.layout.dialog_invita_code_tip

    override fun r() {
        val implView = popupImplView
        // id tracks the view being checked, so a failed lookup reports that exact resource name
        // rather than the first one in the chain.
        var id = R.id.invita_code_tip_close
        val closeView = ViewFinder.findChildView(implView, R.id.invita_code_tip_close) as ImageView?
        if (closeView != null) {
            id = R.id.invita_code_tip_confirm
            val confirmView = ViewFinder.findChildView(implView, R.id.invita_code_tip_confirm) as ShapeTextView?
            if (confirmView != null) {
                id = R.id.invita_code_tip_content
                val contentView = ViewFinder.findChildView(implView, R.id.invita_code_tip_content) as TextView?
                if (contentView != null) {
                    id = R.id.invita_code_tip_title
                    // The title is only checked for presence and is not kept in the binding.
                    if ((ViewFinder.findChildView(implView, R.id.invita_code_tip_title) as TextView?) != null) {
                        binding = ItemShapeBinding(implView as ShapeConstraintLayout, closeView, confirmView, contentView, 1)
                        // Both clicks go through InvitationCodeClickListener with this dialog, and
                        // only the 0 or 1 argument tells them apart.
                        closeView.setOnClickListener(InvitationCodeClickListener(this, 0))
                        binding.tvTag.setOnClickListener(InvitationCodeClickListener(this, 1))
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
        Analytics.trackShow(context, mapOf("passPageShow" to "showSuccess"), false)
    }

}
