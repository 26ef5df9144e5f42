package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

// the received value is ignored
suspend fun UserViewModel.refreshUser(value: Any?) {
    // The argument plays no part; every call triggers a refresh.
    this@refreshUser.refresh()
}
