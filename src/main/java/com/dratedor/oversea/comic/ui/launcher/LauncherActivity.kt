package com.dratedor.oversea.comic.ui.launcher

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.catalog.BaseBindingActivity
import be.AppData
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch
import prefs.PreferenceStore

/**
 * The app's start: on the first launch it asks for the privacy agreement (refusing closes the app),
 * then fetches the channel config and opens the main screen. Without a config from the server it goes
 * on with the one the last launch saved, or none.
 */
class LauncherActivity : BaseBindingActivity<ViewBinding>(0) {

    private val launcherViewModel: LauncherViewModel by viewModels()

    override fun inflateBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_launcher, null)
        // The layout has no binding class of its own, so the inflated view is wrapped as the root.
        return ViewBinding { root }
    }

    override fun observeData() {
        lifecycleScope.launch {
            // events has no replay: a config emitted while nothing collects is lost, so collecting
            // must start before loadConfig emits.
            launcherViewModel.events.collect { config -> openMain(config) }
        }
    }

    override fun initData() {
        // Once the agreement is stored, later launches skip the dialog and fetch the config at
        // once.
        if (PreferenceStore.get(false, "s_app_is_agree_privacy") as Boolean) {
            launcherViewModel.loadConfig()
        } else {
            showPrivacyAgreement()
        }
    }

    private fun showPrivacyAgreement() {
        val popupInfo = PopupInfo()
        // Destroyed on dismiss, so each show builds the popup again.
        popupInfo.isDestroyOnDismiss = true
        val dialog = CenterTipDialog(this)
        dialog.setTitle(getString(R.string.app_comic_privacy_title))
        dialog.setSubTitle(
            getString(
                R.string.app_comic_read_and_agree,
                getString(R.string.app_comic_user_agreement),
                getString(R.string.app_comic_privacy_policy)
            )
        )
        dialog.confirmText = getString(R.string.app_comic_privacy_agree)
        dialog.cancelText = getString(R.string.app_comic_privacy_disagree)
        dialog.cancelable = false
        dialog.onConfirm = { launcherViewModel.agree() }
        // Closed without agreeing (the refuse button or the close icon): the app closes
        popupInfo.xPopupCallback = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                if (!dialog.clicked) finish()
            }
        }
        dialog.popupInfo = popupInfo
        dialog.show()
    }

    private fun openMain(config: Config?) {
        if (config == null) {
            // The server gave no config or could not be reached. The last saved one is used, or
            // none if no launch has saved one.
            AppData.config = launcherViewModel.repository.savedConfig()
        }
        startActivity(Intent(this, MainActivity::class.java))
        // The launcher leaves the back stack, so back from the main screen does not return here.
        finish()
    }
}
