/*
 * Returns the remote source's user profile untyped, so callers cast it themselves.
 */
package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend inline fun UserViewModel.loadUserProfile(): Any? {
    return remoteSource.fetchUserProfile()
}
