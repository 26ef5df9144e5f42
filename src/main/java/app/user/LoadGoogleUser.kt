package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Returns the remote value for the key as an untyped result.
 */
suspend inline fun UserViewModel.loadUserKey(key: String?): Any? {
    return remoteSource.fetchUserKey(key)
}
