package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.handlers.CenterTipClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Centered question with a title, an optional sub-title, confirm and cancel. A button runs its
 * callback, then closes the dialog when autoDismiss is on (the popup options' autoDismiss). With
 * cancelable off, back and taps outside no longer close it; with closable off, neither the cancel
 * button nor the close icon is shown.
 */
class CenterTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * The JvmName values keep these setters apart from setTitle and setSubTitle below, which have
     * the same JVM signatures.
     */
    @set:JvmName("assignTitle")
    var title: String = ""

    @set:JvmName("assignSubTitle")
    var subTitle: CharSequence = ""

    var confirmText: String = ""
    var cancelText: String = ""
    var cancelable = true
    var closable = true

    var onConfirm: (() -> Any?)? = null
    var onCancel: (() -> Any?)? = null

    // Whether confirm has been tapped
    var clicked = false

    /**
     * With no popup options, a button closes the dialog as if autoDismiss were on.
     */
    val autoDismiss: Boolean
        get() = popupInfo?.autoDismiss ?: true

    fun setTitle(value: String) {
        title = value
    }

    fun setSubTitle(value: CharSequence) {
        subTitle = value
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_tip

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_center_tip_confirm).setOnClickListener(CenterTipClickListener(this, 0))
        implView.findViewById<TextView>(R.id.tv_center_tip_cancel).setOnClickListener(CenterTipClickListener(this, 1))
        // The close icon only closes the dialog; neither callback runs.
        implView.findViewById<ImageView>(R.id.iv_center_tip_close).setOnClickListener { dismiss() }
    }

    // Filled on every show, so fields changed between two showings are shown
    override fun d() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_center_tip_title).text = title
        val subTitleView = implView.findViewById<TextView>(R.id.tv_center_tip_sub_title)
        // Makes links in a spanned sub-title tappable.
        subTitleView.movementMethod = LinkMovementMethod.getInstance()
        subTitleView.text = subTitle
        // An empty sub-title hides its row.
        subTitleView.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        val confirmView = implView.findViewById<TextView>(R.id.tv_center_tip_confirm)
        // An empty confirmText or cancelText keeps the layout's own label.
        if (confirmText.isNotEmpty()) confirmView.text = confirmText
        val cancelView = implView.findViewById<TextView>(R.id.tv_center_tip_cancel)
        if (cancelText.isNotEmpty()) cancelView.text = cancelText
        cancelView.visibility = if (closable) View.VISIBLE else View.GONE
        implView.findViewById<ImageView>(R.id.iv_center_tip_close).visibility = if (closable) View.VISIBLE else View.GONE
        // These are only switched off here. With cancelable on, the popup options' own settings
        // apply.
        if (!cancelable) {
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
        }
    }
}
