/*
 * Account deletion screen: it shows the signed-in user, counts the characters typed as a deletion
 * reason, and asks for confirmation in a centred dialog before anything else happens. The delete
 * button only opens that dialog. The dialog's confirm and cancel actions are handed to
 * DeleteDialogCallback together with this activity. loadData keeps collecting the view model's
 * event flow for as long as the lifecycle scope lives.
 */
package com.dratedor.oversea.comic.ui.setting.account.delete

import account.FeedbackTypeSelectListener
import accountdelete.DeleteDialogCallback
import analytics.Analytics
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.catalog.BaseBindingActivity
import app.click.DebouncedClickListener
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import be.AppData
import app.binding.AccountDeleteBinding
import kotlinx.coroutines.launch
import app.ui.click.DebouncedClickListener as ShowDialogClickListener
import app.bitmaploader.ResourceUtils
import ui.ActivityUtils

class AccountDeleteActivity : BaseBindingActivity<AccountDeleteBinding>(13) {
    override fun inflateBinding(): AccountDeleteBinding {
        return AccountDeleteBinding.inflate(layoutInflater)
    }

    val accountSecurityViewModel by viewModels<AccountSecurityViewModel>()

    private val userViewModel by viewModels<UserViewModel>()
    override fun loadData() {
        // collect never returns on its own, so this coroutine stays suspended until lifecycleScope
        // is cancelled when the activity is destroyed. Each event is received and dropped.
        lifecycleScope.launch {
            accountSecurityViewModel.eventFlow.collect { }
        }
    }

    override fun initView() {
        Analytics.trackEvent(this, mapOf("vanishPageShow" to "showSuccess"), false)

        ActivityUtils.adaptTopBar(binding.viewTopBar)
        ActivityUtils.setLightStatusBar(this, true)

        binding.ivBack.setOnClickListener(DebouncedClickListener(9, this))
        //初始化用户信息
        val onUserChanged = FeedbackTypeSelectListener(this, 1)
        // Observing with this activity as owner ends delivery at destroy. A user value already set
        // is delivered at once, so the user section is filled on open.
        AppData.userLiveData.observe(this, Observer(onUserChanged))
        // 初始字数为0
        binding.tvDeleteReasonCharNum.text =
            getString(R.string.app_comic_edit_char_num).format(0)
        // 监听输入变化，更新字数
        binding.etDeleteReason.doAfterTextChanged { text ->
            binding.tvDeleteReasonCharNum.text =
                getString(R.string.app_comic_edit_char_num).format(text?.length ?: 0)
        }





        // One dialog instance is built per initView and reused for every tap on the delete button.
        var accountDeleteDialog = CenterTipDialog(
            this@AccountDeleteActivity,
        )

        accountDeleteDialog.apply {
            title = ResourceUtils.getString(R.string.app_comic_account_delete_warning)

            // Confirm and cancel share one callback class, told apart by the index passed with
            // this activity.
            onConfirm = DeleteDialogCallback(this@AccountDeleteActivity, 0)
            onCancel = DeleteDialogCallback(this@AccountDeleteActivity, 1)
        }

        // The ShowDialogClickListener alias keeps this class apart from the other
        // DebouncedClickListener imported for the back button.
        binding.tvDeleteAccountConfirm.setOnClickListener(
            ShowDialogClickListener(
                this,
                accountDeleteDialog, 1)
        )
    }


}
