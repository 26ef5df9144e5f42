package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Signs in with the Facebook access token; returns the user as an untyped result.
 */
suspend inline fun UserViewModel.loadFacebookUser(token: String?): Any? {
    // Being public inline, this can reach remoteSource only if remoteSource is public.
    return remoteSource.fetchFacebookUser(token)
}
