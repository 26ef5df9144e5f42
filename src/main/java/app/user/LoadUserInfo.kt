/*
 * Returns the remote source's user info untyped, so callers must cast it.
 */
package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend inline fun UserViewModel.loadUserInfo(): Any? {
    return remoteSource.fetchUserInfo()
}
