package app.user

import be.AppData
import com.facebook.login.LoginManager
import prefs.PreferenceStore

/**
 * Forgets the signed-in user on this device (after a logout or a deleted account): memory, the
 * observable state, the saved JSON and the Facebook token.
 */
fun clearUserSession() {
    AppData.user = null
    // postValue, so this works off the main thread. Observers see null on a later main-thread
    // pass.
    AppData.userLiveData.postValue(null)
    PreferenceStore.save("", "s_app_user_info")
    LoginManager.getInstance().logOut()
}
