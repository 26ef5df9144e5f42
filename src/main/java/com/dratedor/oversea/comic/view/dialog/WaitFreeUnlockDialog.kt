/*
 * Shows a bottom popup for unlocking one wait-free chapter with gold. It binds the layout and
 * wires the go-VIP and close buttons, then fills in the chapter title, the price and the user's
 * gold balance, and attaches the unlock handler with that balance. r assigns binding and d reads
 * it, so r must have run before d or the lateinit access throws. When t runs, dismissCallback, if
 * set, is invoked after the superclass call.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import be.AppData
import app.binding.WaitFreeGoldUnlockBinding
import callback.Callback
import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import app.dialog.handlers.WaitFreeUnlockClickListener
import app.bitmaploader.ResourceUtils
import app.span.SpanUtils
import styles.GoldTextStyle

class WaitFreeUnlockDialog(
    context: WaitFreeComicDetailActivity,
    val chapter: WaitFreeDetailChapter,
    val onUnlock: Callback,
    val onGoVip: Callback,
) : BottomPopupView(context) {

    val hostContext: Context = context

    lateinit var binding: WaitFreeGoldUnlockBinding

    // Invoked after the dialog has been dismissed.
    var dismissCallback: Callback? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_wait_free_gold_unlock

    override fun r() {
        binding = WaitFreeGoldUnlockBinding.bind(popupImplView)
        binding.tvGoVipPage.setOnClickListener { onGoVip.invoke() }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun d() {
        super.d()
        // A null title is formatted as an empty string rather than the text "null".
        binding.hint.text = ResourceUtils.getString(R.string.app_comic_wait_free_look_ahead_chapter).format(chapter.title ?: "")
        val gold = ResourceUtils.getString(R.string.app_comic_use_gold_placeholder).format(chapter.price.toString())
        binding.cost.text = SpanUtils.setSpan(
            ResourceUtils.getString(R.string.app_comic_use_gold_unlock_this_chapter).format(gold),
            gold,
            false,
            GoldTextStyle.INSTANCE,
            6,
        )
        val userInfo = AppData.user
        // With no user, the balance shown and the one passed to the unlock handler are both 0.
        val score = userInfo?.score ?: 0
        binding.myCoin.text = ResourceUtils.getString(R.string.app_comic_my_gold_balance).format(score.toString())
        // The handler gets the balance as an Int value read here, so later changes to the user's
        // score do not reach it.
        binding.tvUnlockUseGold.setOnClickListener(WaitFreeUnlockClickListener(score, this))
    }

    override fun t() {
        super.t()
        dismissCallback?.invoke()
    }
}
