package com.dratedor.oversea.comic.view.dialog

import android.content.Intent
import android.view.View
import analytics.Analytics
import app.click.DebouncedClickListener
import coil.load
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.custom.RoundImageView
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Offered when the user leaves the main screen with back (manga/retain): the comic the server picks
 * from those read in this session. "Keep reading" closes it and opens that comic's chapter in the
 * reader; "quit" closes it and then the main screen (kind 14 of the click listener); back or a tap
 * outside only closes it.
 */
class ExitRetentionDialog(val activity: MainActivity, val retention: ExitRetention) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_exit_retention

    override fun r() {
        val implView = popupImplView
        // The same placeholder stands in both while the cover loads and when loading fails.
        implView.findViewById<RoundImageView>(R.id.iv_retain_cover).load(retention.thumb) {
            placeholder(R.mipmap.icon_placeholder_ver_mid)
            error(R.mipmap.icon_placeholder_ver_mid)
        }
        implView.findViewById<View>(R.id.tv_retain_read).setOnClickListener {
            // Logged at the tap, before the dialog starts to close.
            Analytics.reportEvent(activity, mapOf("retainPageClick" to "readClick"), false)
            // The reader is started only once the dialog has gone, from the close's own callback.
            dismissWith {
                val intent = Intent(activity, ReadActivity::class.java)
                // Ids go as text; enter_from marks this dialog as where the reader was opened
                // from.
                intent.putExtra("comic_id", retention.id.toString())
                intent.putExtra("chapter_id", retention.chapterId.toString())
                intent.putExtra("enter_from", "retainPage")
                activity.startActivity(intent)
            }
        }
        implView.findViewById<View>(R.id.tv_retain_quit).setOnClickListener(DebouncedClickListener(14, this))
    }

    override fun t() {
        super.t()
        Analytics.trackShow(activity, mapOf("retainPageShow" to "showSuccess"), false)
    }
}
