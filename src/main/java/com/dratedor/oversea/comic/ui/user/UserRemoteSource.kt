package com.dratedor.oversea.comic.ui.user

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.User

/**
 * The server calls behind the signed-in user. Each answers the reply's data, or throws the
 * ApiException of a refused call.
 */
class UserRemoteSource {

    // Guest sign-in by this device (visitor/sign-in)
    suspend fun fetchUserProfile(): User = RetrofitClient.apiService.guestLogin().apiData()

    // Google sign-in with the account's ID token (google/sign-in)
    suspend fun fetchGoogleUser(idToken: String?): User = RetrofitClient.apiService.googleLogin(idToken ?: "").apiData()

    // Facebook sign-in with the access token (facebook/sign-in)
    suspend fun fetchFacebookUser(token: String?): User = RetrofitClient.apiService.facebookLogin(token ?: "").apiData()

    // The signed-in user as the server holds it now (mine/referred-user)
    suspend fun fetchUserInfo(): User = RetrofitClient.apiService.refreshUser().apiData()

    // The same, asked for a while after a purchase so the server has booked it
    suspend fun fetchUserStatus(): User = RetrofitClient.apiService.refreshUser().apiData()

    // The subscription renewal state (mine/renewal)
    suspend fun fetchSubscribeInfo(): SubscribeInfo = RetrofitClient.apiService.getSubscribeInfo().apiData()

    // Ends the session of the token sent (logout)
    suspend fun logout() {
        // The data is unwrapped only so that a refused logout throws. The caller then stops before
        // it clears the user.
        RetrofitClient.apiService.logout().apiData()
    }
}
