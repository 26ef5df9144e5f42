package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import app.binding.DialogBindEmailBinding
import app.click.DebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.overseapo.rubmanga.R

/**
 * Asks for the email to bind; a well-formed address goes to onEmailConfirm, any other marks the
 * field (isFormatError).
 */
class BindEmailDialog(context: Context) : CenterPopupView(context) {
    lateinit var binding: DialogBindEmailBinding
    var onEmailConfirm: ((String) -> Unit)? = null
    var isFormatError = false

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_email

    override fun r() {
        // binding is set only here, once the popup has built its view. Reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = DialogBindEmailBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener(DebouncedClickListener(11, this))
    }
}
