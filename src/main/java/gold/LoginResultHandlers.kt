package gold

import app.catalog.ComicItemBinder

/**
 * The reader's Facebook sign-in failure callback: the error is logged and shown as a toast
 * (ComicItemBinder's login-error kind).
 */
object LoginResultHandlers {
    /**
     * Read once, when this object is first used.
     */
    val facebookError: (String) -> Any? = ComicItemBinder.facebookLoginFailedTwo
}
