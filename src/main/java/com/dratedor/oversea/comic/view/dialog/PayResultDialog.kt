/*
 * Shows a purchase's outcome in a centred popup. r() sets up the recommendation list and wires the
 * two close buttons, and d() fills the message and the list from payResult and recommendList.
 * Those two fields are plain mutable state that d() reads only when it runs, so a value assigned
 * after that run shows up only on its next run.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.handlers.PayResultCloseListener
import app.ui.home.DispatchFunction
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.PayResult
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * "Payment successful": the coins added (productType 1) or the VIP end date, and comics to read
 * next (recommendList); a recommended comic opens in the reader.
 */
class PayResultDialog(context: Context) : CenterPopupView(context) {
    /**
     * Null leaves the message empty; type 1 picks the coin text, and any other type picks the VIP
     * text.
     */
    var payResult: PayResult? = null
    /**
     * Untyped rows handed straight to the list's models; an empty list also hides the list.
     */
    var recommendList: List<Any?> = emptyList()

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_result

    override fun r() {
        val implView = popupImplView
        implView.findViewById<RecyclerView>(R.id.rv_pay_result_recommend).setup(DispatchFunction.paySuccessRecommendSetup)
        // Both buttons share one listener class, and the second argument tells them apart: 0 for
        // the close icon, 1 for the confirm button.
        implView.findViewById<View>(R.id.iv_pay_result_close).setOnClickListener(PayResultCloseListener(this, 0))
        implView.findViewById<View>(R.id.tv_pay_result_confirm).setOnClickListener(PayResultCloseListener(this, 1))
    }

    override fun d() {
        val implView = popupImplView
        val result = payResult
        implView.findViewById<TextView>(R.id.tv_pay_result_content).text = when {
            result == null -> ""
            // For example, type 1 with gold 50 formats the coin string with 50, while type 2
            // formats the VIP string with time instead.
            result.type == 1 -> context.getString(R.string.app_comic_pay_result_gold, result.gold)
            else -> context.getString(R.string.app_comic_pay_result_vip, result.time)
        }
        val list = implView.findViewById<RecyclerView>(R.id.rv_pay_result_recommend)
        list.models = recommendList
        // GONE rather than INVISIBLE, so an empty recommendation list takes no room in the layout.
        list.visibility = if (recommendList.isEmpty()) View.GONE else View.VISIBLE
    }
}
