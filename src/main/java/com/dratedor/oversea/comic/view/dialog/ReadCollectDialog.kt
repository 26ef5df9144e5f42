package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.TextView
import app.dialog.handlers.ReadCollectClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Asked when a reader leaves a comic not in the collection: add it, or just quit.
 */
class ReadCollectDialog(val activity: Context) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_read_collect

    /**
     * Listeners are attached once here; kind 0 is collect and kind 1 quit, in one listener class.
     */
    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tv_collect).setOnClickListener(ReadCollectClickListener(this, 0))
        popupImplView.findViewById<TextView>(R.id.tv_quit).setOnClickListener(ReadCollectClickListener(this, 1))
    }
}
