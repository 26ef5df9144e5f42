package app.catalog

/**
 * Callbacks screens share: facebookCancel is the Facebook sign-in failure callback of the reader
 * (the error is logged and shown as a toast, ComicItemBinder's login-error kind).
 */
object CommonCallbacks {
    val facebookCancel: (String) -> Any? = ComicItemBinder.facebookLoginFailedTwo
}
