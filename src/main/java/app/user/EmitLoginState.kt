/*
 * Emits true into the view model's loginState, suspending while the emit runs.
 */
package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend inline fun UserViewModel.emitLoginState() {
    loginState.emit(true)
}
