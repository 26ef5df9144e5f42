package app.user

import app.bitmaploader.ResourceUtils
import appdata.AppData
import apputil.AppUtils
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.User
import jsonutil.JsonUtils
import prefs.PreferenceStore

/**
 * Persists the user exactly like a session save, then shows a login-success toast.
 */
suspend fun loginUser(userInfo: User) {
    AppData.userInfo = userInfo
    AppData.userInfoState.update(userInfo)
    val str = JsonUtils.toJson(userInfo)
    PreferenceStore.savePreference(str, "s_app_user_info")
    // The toast comes only after the preference write returns.
    AppUtils.showToast(
        ResourceUtils.getString(
            R.string.app_comic_login_success
        )
    )
}
