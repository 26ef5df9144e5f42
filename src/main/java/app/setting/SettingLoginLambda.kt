/*
 * One-argument callback whose branch is fixed by component. For 0 it receives a Google sign-in
 * account and passes its ID token to userViewModel.googleLogin. For 1 it receives an error string,
 * logs it and shows a toast. Any other value renders a possibly null User into the activity's
 * binding. Each argument is cast without checks, so a wrong type throws ClassCastException.
 */
package app.setting

import android.util.Log
import androidx.core.view.isVisible
import com.facebook.appevents.AccountState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import app.bitmaploader.ResourceUtils
import kotlin.jvm.internal.Lambda
import coil.request.ImageRequest
import coil.Coil
import util.AppUtils

/**
 * 设置页面登录回调Lambda类
 * 处理Google登录结果，并刷新用户信息显示
 */
class SettingLoginLambda(
    val activity: SettingActivity,
    val component: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * 调用该回调页面
     */
    override fun invoke(param: Any?) {
        when (component) {
            0 -> {
                // 获取Google登录账户
                val account = param as GoogleSignInAccount
                Log.i("Permen_Comic", "Google Login , email = ${account.email}")
                // 使用ID Token进行登录
                activity.userViewModel.googleLogin(account.idToken ?: "")
            }

            1 -> {
                val errorMessage = param as String
                Log.e("Permen_Comic", "Google Login Failed: Error = $errorMessage")
                // The toast reads the localized failure text, then a colon, then the raw error
                // message.
                AppUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":" + errorMessage)
            }

            else -> {
                // A null user means signed out: the name and ID fall back to the unlogin string,
                // and layoutLoggedIn is hidden.
                val user = param as User?
                with(activity.binding) {
                    // 加载用户头像
                    val imageLoader = Coil.imageLoader(ivSettingAvatar.context)
                    val request = ImageRequest.Builder(ivSettingAvatar.context)
                    request.data(user?.thumb)
                    request.target(ivSettingAvatar)
                    request.placeholder(R.mipmap.icon_profile_photo_default)   // 占位图
                    request.error(R.mipmap.icon_profile_photo_default)         // 错误图
                    // enqueue loads asynchronously into ivSettingAvatar, and a null thumb or a
                    // failed load shows the default profile image.
                    imageLoader.enqueue(request.build())
                    // 设置用户名
                    tvUserName.text =
                        user?.userName ?: ResourceUtils.getString(R.string.app_comic_unlogin)
                    // 设置用户ID
                    tvIdNumber.text =
                        user?.idNumber ?: ResourceUtils.getString(R.string.app_comic_unlogin)

                    // 根据账户状态设置按钮显示
                    btnSettingLogout.isVisible = AccountState.isSignedIn() && !AccountState.isTestAccount()
                    // Given the same AccountState answers, the logout and test-user buttons are
                    // never both visible. layoutLoggedIn follows the user argument, not
                    // AccountState.
                    btnTestUser.isVisible = AccountState.isTestAccount()
                    layoutLoggedIn.isVisible = user != null


                }
            }
        }
    }


}
