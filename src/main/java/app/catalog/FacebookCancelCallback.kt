package app.catalog

/**
 * The Facebook sign-in failure callback of the gold page: the error is logged and shown as a toast
 * (ComicItemBinder's login-error kind).
 */
class FacebookCancelCallback {
    companion object {
        @JvmField
        val INSTANCE: (String) -> Any? = ComicItemBinder.facebookLoginErrorAlt
    }
}
