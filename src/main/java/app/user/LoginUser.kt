/*
 * Stores the user in AppData, posts it to userLiveData, saves its JSON under s_app_user_info, and
 * then shows the login-success toast.
 */
package app.user

import app.bitmaploader.ResourceUtils
import be.AppData
import util.AppUtils
import com.overseapo.rubmanga.R
import com.dratedor.oversea.comic.model.User
import jsonutil.JsonUtils
import prefs.PreferenceStore

suspend fun loginUser(userInfo: User) {
    AppData.user = userInfo
    AppData.userLiveData.postValue(userInfo)
    val str = JsonUtils.toJson(userInfo)
    PreferenceStore.save(str, "s_app_user_info")
    AppUtils.showToast(
        ResourceUtils.getString(
            R.string.app_comic_login_success
        )
    )
}
