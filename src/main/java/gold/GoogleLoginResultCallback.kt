package gold

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import util.GoogleLoginHelper

/**
 * The Google sign-in page's result, handed to the sign-in helper, which answers the callbacks of
 * the screen that started the sign-in.
 */
class GoogleLoginResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // data can be null, for example when sign-in is cancelled; it is passed on as it is.
        GoogleLoginHelper.handleSignInResult(result.data)
    }

    companion object {
        /**
         * One shared instance that keeps no state.
         */
        @JvmField val INSTANCE = GoogleLoginResultCallback()
    }
}
