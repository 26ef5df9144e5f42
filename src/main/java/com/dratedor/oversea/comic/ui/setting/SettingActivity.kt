/*
 * Settings screen: it builds the list of setting rows, wires the avatar, name, back and logout
 * taps, and watches the shared user LiveData so the header follows sign-in changes. Google and
 * Facebook sign-in are not started by taps here but by event-bus messages handled in onEvent. The
 * messages are acted on only while this activity is on top of the activity stack. initView has to
 * run before such a message arrives, because the Google branch reads the sign-in client and result
 * launcher that initView creates. The launcher hands its result back to GoogleLoginHelper.
 */
package com.dratedor.oversea.comic.ui.setting

import analytics.Analytics
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.catalog.BaseBindingActivity
import files.CacheFiles
import gold.GoldConfigLambda
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import be.AppData
import ae.EventMessage
import app.binding.ActivitySettingBinding
import app.catalog.ComicItemBinder
import com.lxj.xpopup.core.PopupInfo
import com.drake.brv.utils.setup
import app.bitmaploader.ResourceUtils
import app.setting.SettingClickListener
import app.setting.SettingFunction2
import app.setting.SettingLoginLambda
import thirdparty.FacebookLoginHelper
import ui.ActivityUtils
import app.settings.ActivityStack
import util.GoogleLoginHelper
import java.util.ArrayList

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>(12) {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException,
     * which the Google branch of onEvent would do.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    lateinit var loginDialog: LoginDialog

    // 接收Google登录结果
    private lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    /**
     * Created lazily through the activity's ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    val userViewModel by viewModels<UserViewModel>()
    override fun inflateBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    companion object {
        const val NONE = 0
    }

    override fun onEvent(event: EventMessage) {
        super.onEvent(event)

        when (event.code) {
            // Google登录
            102302 -> {
                // If another activity is in front of this one, the message is ignored, so only the
                // visible screen opens the Google sign-in flow.
                if (ActivityStack.topActivity() == this) {
                    Analytics.logEvent(this, mapOf("GoogleLogin" to "click"))
                    GoogleLoginHelper.login(
                        this, googleSignInClient, SettingLoginLambda(this, 0),
                        SettingLoginLambda(this, 1), googleLoginLauncher
                    )

                }
            }

            // Facebook登录
            102303 -> {
                // Same top-of-stack guard as the Google branch, so a settings screen hidden behind
                // another activity does not start a Facebook login.
                if (ActivityStack.topActivity() == this) {
                    Analytics.logEvent(this, mapOf("FacebookLogin" to "click"))
                    FacebookLoginHelper.login(
                        this,
                        SettingFunction2(this, 0),
                        ComicItemBinder.facebookLoginError,
                        GoldConfigLambda.instance0
                    )
                }
            }
        }
    }


    override fun initView() {
        ActivityUtils.adaptTopBar(binding.viewTopBar)
        ActivityUtils.setLightStatusBar(this, true)

        val defaultPopupInfo = PopupInfo()
        // The dialog receives a fresh PopupInfo with default values; nothing else on this screen
        // changes it.
        loginDialog = LoginDialog(this).apply {
            defaultPopupInfo.let {
                this.popupInfo = it
            }
        }

        // 配置 Google Sign-In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // The options ask for an ID token for the given server client ID plus the email address.
        // The launcher registered next must be created before the activity reaches STARTED, so
        // this setup relies on initView running during creation.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // 初始化Google登录结果接收器
        googleLoginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            GoogleLoginHelper.handleSignInResult(result.data)
        }


        //监听用户登录回调（外面进来监听回调）
        val onUserChanged = SettingLoginLambda(this, 2)
        // With this activity as owner, delivery stops once it is destroyed. If a user value is
        // already set, LiveData delivers it right away, so the header is filled on open.
        AppData.userLiveData.observe(this, Observer(onUserChanged))

        // 添加监听器
        binding.ivSettingAvatar.setOnClickListener(SettingClickListener(this, 0))
        binding.tvSettingUserName.setOnClickListener(SettingClickListener(this, 1))
        // Back only finishes this activity.
        binding.ivSettingBack.setOnClickListener { finish() }
        binding.tvSettingLogout.setOnClickListener(SettingClickListener(this, 2))

        // Rows render in insertion order. Only the cache row carries a second text, the cache size
        // read once at this point, and isLast flags the final row.
        val settingButtonList: MutableList<SettingButton> = ArrayList()
        settingButtonList.add(SettingButton(ResourceUtils.getString(R.string.app_comic_account_and_binding)))
        settingButtonList.add(
            SettingButton(
                ResourceUtils.getString(R.string.app_comic_clear_cache),
                CacheFiles.getCacheSizeText(this@SettingActivity)
            )
        )
        settingButtonList.add(SettingButton(ResourceUtils.getString(R.string.app_comic_managing_sub)))
        settingButtonList.add(SettingButton(ResourceUtils.getString(R.string.app_comic_switch_language)))
        settingButtonList.add(SettingButton(ResourceUtils.getString(R.string.app_comic_about_us), isLast = true))

        // 目前没有按语言区分的设置项
        when (AppData.language) {
            "en", "in", "zh-CN" -> {
            }

            else -> {
            }
        }

        // setup receives the binding callback, and assigning models afterwards renders the five
        // rows.
        binding.rvSetting.setup(SettingFunction2(this, 1)).models = settingButtonList
    }
}
