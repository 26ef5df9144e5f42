package util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException

/**
 * Google sign-in of every screen: login() keeps the screen's callbacks and starts the client's
 * sign-in page through the screen's launcher; the launcher's result goes to handleSignInResult, which
 * answers the kept callbacks with the GoogleSignInAccount, or with the failure's message.
 */
object GoogleLoginHelper {

    // The callbacks of the sign-in under way (the last screen that started one gets the result)
    var onSuccess: ((Any?) -> Any?)? = null
    var onFail: ((Any?) -> Any?)? = null

    fun login(
        activity: Activity,
        client: GoogleSignInClient,
        onSuccess: (Any?) -> Any?,
        onFail: (Any?) -> Any?,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Kept before launching, since the result only arrives later through handleSignInResult.
        this.onSuccess = onSuccess
        this.onFail = onFail
        // runOnUiThread runs at once when already on the main thread, otherwise posts the launch
        // there.
        activity.runOnUiThread { launcher.launch(client.signInIntent) }
    }

    fun handleSignInResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled.
            val account = task.getResult(ApiException::class.java)
            onSuccess?.invoke(account)
        } catch (e: ApiException) {
            // Without a message the numeric status code is sent, so onFail always gets text.
            onFail?.invoke(e.message ?: e.statusCode.toString())
        }
    }
}

/**
 * The same sign-in, as a function.
 */
fun googleLogin(
    activity: Activity,
    client: GoogleSignInClient,
    onSuccess: (Any?) -> Any?,
    onFail: (Any?) -> Any?,
    launcher: ActivityResultLauncher<Intent>
) = GoogleLoginHelper.login(activity, client, onSuccess, onFail, launcher)
