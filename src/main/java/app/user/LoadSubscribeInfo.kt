package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

/**
 * Returns the remote subscription info as an untyped result.
 */
suspend inline fun UserViewModel.loadSubscribeInfo(): Any? {
    // Each call goes to the remote source. Nothing is cached here.
    return remoteSource.fetchSubscribeInfo()
}
