package app.user

import appdata.AppData
import com.dratedor.oversea.comic.model.User
import jsonutil.JsonUtils
import prefs.PreferenceStore

/**
 * Updates memory, the observable state and persisted JSON, in that order.
 */
suspend fun saveCurrentUser(userInfo: User) {
    AppData.userInfo = userInfo
    AppData.userInfoState.update(userInfo)
    val str = JsonUtils.toJson(userInfo)
    PreferenceStore.savePreference(str, "s_app_user_info")
}
