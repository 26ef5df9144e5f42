package zj

import androidx.activity.ComponentActivity
import org.json.JSONObject

/**
 * Facebook login with the callbacks in the order success, cancel, error.
 */
object FacebookLoginHelper {
    /**
     * Reordered: onError becomes the target's onFail, onCancel its last argument.
     */
    fun login(
        activity: ComponentActivity,
        onSuccess: (JSONObject, String) -> Any?,
        onCancel: () -> Any?,
        onError: (String) -> Any?
    ) = thirdparty.FacebookLoginHelper.login(activity, onSuccess, onError, onCancel)
}
