package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import app.binding.DialogCashierDeskBinding
import app.dialog.handlers.CashierDeskClickListener
import app.ui.home.DispatchFunction
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.lxj.xpopup.core.BottomPopupView
import com.overseapo.rubmanga.R
import hi.ClickCallback

/**
 * Bottom sheet of the payment methods: one is checked (the first one marked for the first screen,
 * else the first), pay hands the checked one to onPayCallback once the sheet has closed; the
 * feedback link opens the payment feedback form.
 */
class CashierDeskDialog(context: Context) : BottomPopupView(context) {
    /**
     * Set in r, once the popup has built its view.
     */
    lateinit var binding: DialogCashierDeskBinding
    var items: List<CashierDeskItem> = emptyList()
    var onPayCallback: ClickCallback? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_cashier_desk

    override fun r() {
        binding = DialogCashierDeskBinding.bind(popupImplView)
        binding.rvCashierDesk.setup(DispatchFunction.cashierDeskSetup)
        binding.tvPay.setOnClickListener(CashierDeskClickListener(this, 0))
        binding.tvFeedback.setOnClickListener(CashierDeskClickListener(this, 1))
        binding.ivClose.setOnClickListener(CashierDeskClickListener(this, 2))
    }

    /**
     * Every show starts from a fresh choice, so a check from an earlier showing never adds a
     * second one.
     */
    override fun d() {
        items.forEach { it.isChecked = false }
        binding.rvCashierDesk.models = items
        // An empty list has no row to check.
        if (items.isNotEmpty()) {
            // A result of -1, when no method is marked, becomes 0, the first method.
            val first = items.indexOfFirst { it.isFirstScreenDisplay == 1 }.coerceAtLeast(0)
            binding.rvCashierDesk.bindingAdapter.setChecked(first, true)
        }
    }

    // Closes the sheet, then runs action
    fun runCallback(action: Runnable) = dismissWith(action)

    /**
     * Closes the sheet without calling onPayCallback.
     */
    fun close() = dismiss()
}
