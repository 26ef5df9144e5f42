package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Signs in with the Google account's ID token; returns the user as an untyped result.
 */
suspend inline fun UserViewModel.loadGoogleUser(idToken: String?): Any? {
    // A null idToken is passed on unchecked.
    return remoteSource.fetchGoogleUser(idToken)
}
