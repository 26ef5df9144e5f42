/*
 * Caches the user in AppData, posts it to userLiveData observers, and saves its JSON under
 * s_app_user_info.
 */
package app.user

import be.AppData
import com.dratedor.oversea.comic.model.User
import jsonutil.JsonUtils
import prefs.PreferenceStore

suspend fun saveCurrentUser(userInfo: User) {
    AppData.user = userInfo
    AppData.userLiveData.postValue(userInfo)
    val str = JsonUtils.toJson(userInfo)
    PreferenceStore.save(str, "s_app_user_info")
}
