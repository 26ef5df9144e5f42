package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Returns the remote user list as an untyped result.
 */
suspend inline fun UserViewModel.loadUserList(): Any? {
    return remoteSource.fetchUserList()
}
