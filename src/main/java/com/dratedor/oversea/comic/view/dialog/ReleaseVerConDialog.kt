package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.dialog.handlers.ReleaseVerCloseListener
import app.dialog.handlers.ReleaseVersionSetup
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * The comics the install's channel recommends (channel/recom-version), offered once on the main
 * screen: a tap on a comic closes the dialog and opens its chapters; "more" closes it and logs the
 * tap; the close icon closes it.
 */
class ReleaseVerConDialog(context: Context, val releaseVersion: ReleaseVersion) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_release_ver_con

    override fun r() {
        val implView = popupImplView
        // Three columns; the comics come straight from releaseVersion.list with no filtering.
        implView.findViewById<RecyclerView>(R.id.rv_release_ver).grid(3)
            .setup(ReleaseVersionSetup(this)).models = releaseVersion.list
        // Kind 0 is more and kind 1 the close icon, in one listener class.
        implView.findViewById<View>(R.id.tv_release_ver_more).setOnClickListener(ReleaseVerCloseListener(this, 0))
        implView.findViewById<View>(R.id.iv_release_ver_close).setOnClickListener(ReleaseVerCloseListener(this, 1))
    }

    override fun t() {
        super.t()
        Analytics.trackShow(context, mapOf("relievePageShow" to "showSuccess"), false)
    }

    /**
     * Public so the grid's item setup, which is given this dialog, can close it.
     */
    fun closeDialog() = dismiss()
}
