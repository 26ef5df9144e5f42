/*
 * Shows which Google and Facebook accounts are bound to the signed-in user and links to account
 * deletion. loadData asks the view model for the bind info, and one observer fills the two rows. A
 * second observer on the app-wide user closes the page as soon as that user becomes null.
 */
package com.dratedor.oversea.comic.ui.setting.account

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.ActivityAccountSecurityBinding
import app.catalog.BaseBindingActivity
import be.AppData
import com.dratedor.oversea.comic.model.AccountBindInfo
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.overseapo.rubmanga.R
import ui.ActivityUtils

/**
 * Account and binding: the Google and Facebook accounts linked to the signed-in user (mine/safety),
 * and the way to delete the account. The page closes once nobody is signed in.
 */
class AccountSecurityActivity : BaseBindingActivity<ActivityAccountSecurityBinding>(14) {

    val accountSecurityViewModel by viewModels<AccountSecurityViewModel>()

    override fun inflateBinding(): ActivityAccountSecurityBinding = ActivityAccountSecurityBinding.inflate(layoutInflater)

    override fun initView() {
        ActivityUtils.adaptTopBar(binding.viewTopBar)
        ActivityUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvDeleteAccount.setOnClickListener {
            startActivity(Intent(this, AccountDeleteActivity::class.java))
        }
    }

    override fun observeData() {
        accountSecurityViewModel.state.observe(this) { info ->
            val bindInfo = info as AccountBindInfo
            binding.tvGoogleAccount.text = bindInfo.google ?: getString(R.string.app_comic_not_bound)
            binding.tvFacebookAccount.text = bindInfo.facebook ?: getString(R.string.app_comic_not_bound)
        }
        // This observer is tied to the activity's lifecycle, so a user cleared while the page is
        // in the background closes it once the page is started again.
        AppData.userLiveData.observe(this, Observer { user -> if (user == null) finish() })
    }

    override fun loadData() {
        accountSecurityViewModel.loadBindInfo()
    }
}
