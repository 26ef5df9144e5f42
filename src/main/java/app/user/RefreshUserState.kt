/*
 * Calls refresh on the view model as a suspending wrapper and does nothing else.
 */
package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.refreshUserState() {
    this@refreshUserState.refresh()
}
