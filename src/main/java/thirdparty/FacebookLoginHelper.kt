package thirdparty

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

/**
 * Facebook login of every screen: starts the login page through the screen's result registry and
 * answers onSuccess with the user's info ({"id": ...}) and the access token, onFail with the error's
 * message, or onCancel.
 */
object FacebookLoginHelper {

    fun login(
        activity: ComponentActivity,
        onSuccess: (JSONObject, String) -> Any?,
        onFail: (String) -> Any?,
        onCancel: () -> Any?
    ) {
        // A new CallbackManager on each call carries this call's callbacks.
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken
                // The user info holds only the id; the second argument is the raw token string.
                onSuccess(JSONObject().put("id", token.userId), token.token)
            }

            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onError(error: FacebookException) {
                // The message can be null; toString stands in so onFail always gets text.
                onFail(error.message ?: error.toString())
            }
        })
        // Only public_profile is asked for.
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, listOf("public_profile"))
    }
}
