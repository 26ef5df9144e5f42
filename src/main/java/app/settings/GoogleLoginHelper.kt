/*
 * Wraps util.GoogleLoginHelper. `googleLogin` narrows the success value to the account's ID token
 * and drops the failure value, while `handleSignInResult` passes the result Intent straight
 * through.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Google sign-in for screens that want only the account's ID token, and no failure details.
 */
object GoogleLoginHelper {

    /**
     * A null ID token reaches `onSuccess` as empty text.
     */
    fun googleLogin(
        activity: Activity,
        client: GoogleSignInClient,
        onSuccess: (String) -> Any?,
        onFail: () -> Any?,
        launcher: ActivityResultLauncher<Intent>
    ) = util.GoogleLoginHelper.login(
        activity, client, { onSuccess((it as GoogleSignInAccount).idToken ?: "") }, { onFail() }, launcher
    )

    fun handleSignInResult(data: Intent?) = util.GoogleLoginHelper.handleSignInResult(data)
}
