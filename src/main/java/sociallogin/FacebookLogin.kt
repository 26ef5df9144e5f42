package sociallogin

import androidx.activity.ComponentActivity
import org.json.JSONObject
import thirdparty.FacebookLoginHelper

/**
 * Facebook login as a function (success, error, cancel).
 */
fun loginWithFacebook(
    activity: ComponentActivity,
    onSuccess: (JSONObject, String) -> Any?,
    onError: (String) -> Any?,
    onCancel: () -> Any?
) = FacebookLoginHelper.login(activity, onSuccess, onError, onCancel)
