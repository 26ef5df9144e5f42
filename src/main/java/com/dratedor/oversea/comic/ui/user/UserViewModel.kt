package com.dratedor.oversea.comic.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.clearUserSession
import app.user.delayedUserLoad
import app.user.emitLoggedIn
import app.user.emitLoginState
import app.user.loadGoogleUser
import app.user.loadSubscribeInfo
import app.user.loadUserProfile
import app.user.loadFacebookUser
import app.user.loginUser
import app.user.refreshUserState
import app.user.saveCurrentUser
import app.user.saveSubscribeInfo
import app.user.saveUserInfo
import app.user.saveUserSession
import util.AppUtils
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.user.loadUserInfo as loadUserInfoStep

/**
 * The signed-in user: guest, Google and Facebook sign-in, refreshing the user and the subscription
 * state, and logout. A signed-in user is kept in AppData (its token goes with every request), in
 * AppData.userLiveData for the screens, and in the saved preferences. A refused or failed call is
 * shown as a toast.
 */
class UserViewModel(val remoteSource: UserRemoteSource) : ViewModel() {

    // true after a Google or Facebook sign-in
    val loggedIn = MutableSharedFlow<Boolean>()

    // true after a guest sign-in
    val loginState = MutableSharedFlow<Boolean>()

    // The user each Google / Facebook sign-in gave
    val googleLoginSF = MutableSharedFlow<User>()
    /**
     * These flows have no replay, so an emit made while no screen is collecting is lost.
     */
    val facebookLoginSF = MutableSharedFlow<User>()

    // The user as the server holds it, after each refresh
    val memberInfoSF = MutableSharedFlow<User>()

    /**
     * replay = 1 keeps the last state for collectors that start later. subscribeInfoFlow skips any
     * null state.
     */
    val subscribeInfo = MutableSharedFlow<SubscribeInfo?>(replay = 1)
    val subscribeInfoFlow: Flow<SubscribeInfo> = subscribeInfo.filterNotNull()

    fun guestLogin() = request {
        // A result that is not a User throws ClassCastException, and request shows it as a toast
        // like any other failure.
        saveUserSession(loadUserProfile() as User)
        emitLoginState()
    }

    fun googleLogin(idToken: String) = request {
        val user = loadGoogleUser(idToken) as User
        // The user is stored before anything is emitted; if storing throws, no flow emits.
        loginUser(user)
        emitLoggedIn()
        googleLoginSF.emit(user)
    }

    fun facebookLogin(token: String) = request {
        val user = loadFacebookUser(token) as User
        loginUser(user)
        emitLoggedIn()
        facebookLoginSF.emit(user)
    }

    fun loadUserInfo() = request { refreshUserState() }

    // After a purchase: asked a little later, so the server has booked it
    fun refreshUser() = request {
        // A result that is not a User throws, and nothing is saved or emitted.
        val user = delayedUserLoad() as User
        saveCurrentUser(user)
        memberInfoSF.emit(user)
    }

    fun refreshSubscribeInfo() = request { saveSubscribeInfo(loadSubscribeInfo() as SubscribeInfo) }

    // Ends the session on the server, then forgets the user here
    fun logout() = request {
        // The user is cleared only after the server has ended the session. A failed logout keeps
        // the user signed in here and shows the error.
        remoteSource.logout()
        clearUserSession()
    }

    /**
     * refresh is not wrapped by request, so its failures reach the caller instead of a toast.
     */
    suspend fun refresh() {
        val user = loadUserInfoStep() as User
        saveUserInfo(user)
        memberInfoSF.emit(user)
    }

    /**
     * Returns the launched Job, so a caller can wait for or cancel the request.
     */
    private fun request(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled, and no toast is shown
            // for it.
            if (e is CancellationException) throw e
            AppUtils.showToast(e.message ?: e.toString())
        }
    }
}
