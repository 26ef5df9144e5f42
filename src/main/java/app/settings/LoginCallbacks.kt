package app.settings

import util.GoogleLoginHelper

/**
 * The callbacks of the Google sign-in under way, for screens that launch the sign-in page
 * themselves: what they set here is what GoogleLoginHelper.handleSignInResult answers.
 */
object LoginCallbacks {
    /**
     * Both are delegated, so reading or setting them reads or sets util.GoogleLoginHelper's own
     * callbacks.
     */
    var loginSuccess: ((Any?) -> Any?)? by GoogleLoginHelper::onSuccess
    var loginFail: ((Any?) -> Any?)? by GoogleLoginHelper::onFail
}
