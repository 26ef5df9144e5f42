package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Returns whatever the remote source yields for the key, untyped.
 */
suspend inline fun UserViewModel.loadUserValue(key: String?): Any? {
    return remoteSource.fetchValue(key)
}
