package logincallback

import android.util.Log
import com.dratedor.oversea.comic.ui.home.MainActivity
import org.json.JSONObject

/**
 * The main screen's Facebook sign-in success (kind 9): the access token signs the user in.
 */
class FacebookLoginSuccess(val activity: MainActivity, val kind: Int) : (JSONObject, String) -> Unit {
    override fun invoke(userInfo: JSONObject, token: String) {
        Log.i("Permen_Comic", "facebook onLoginSuccess: userInfo = $userInfo")
        // Only the token signs in; userInfo is just logged.
        activity.userViewModel.facebookLogin(token)
    }
}
