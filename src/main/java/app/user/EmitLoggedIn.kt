/*
 * Emits true into the view model's loggedIn, suspending while the emit runs.
 */
package app.user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.emitLoggedIn() {
        loggedIn.emit(true)
    }
