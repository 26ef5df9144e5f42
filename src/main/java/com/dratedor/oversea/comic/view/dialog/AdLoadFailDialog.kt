package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.dialog.handlers.AdLoadFailClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Told when the unlock video did not load: retry or close, each closing the dialog first and then
 * running its callback.
 */
class AdLoadFailDialog(activity: Activity) : CenterPopupView(activity) {
    var retryCallback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    fun onRetry(block: () -> Unit) {
        retryCallback = block
    }

    fun onClose(block: () -> Unit) {
        closeCallback = block
    }

    /**
     * Shares the task tip layout; r sets this dialog's texts on it.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_task_tip

    override fun r() {
        val implView = popupImplView
        implView.findViewById<TextView>(R.id.tv_tip_title).setText(R.string.app_comic_ad_load_fail_title)
        implView.findViewById<TextView>(R.id.tv_tip_content).setText(R.string.app_comic_ad_load_fail_content)
        val retry = implView.findViewById<TextView>(R.id.tv_tip_confirm)
        retry.setText(R.string.app_comic_ad_load_fail_retry)
        // The listener's index, 0 here and 1 below, tells the two buttons apart.
        retry.setOnClickListener(AdLoadFailClickListener(this, 0))
        val close = implView.findViewById<View>(R.id.tv_tip_cancel)
        // The cancel view is made visible here, so this dialog always offers closing.
        close.visibility = View.VISIBLE
        close.setOnClickListener(AdLoadFailClickListener(this, 1))
    }

    // Closes the dialog, then runs the action
    fun runCallback(action: Runnable) = dismissWith(action)
}
