package com.dratedor.oversea.comic.ui.home

import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.NextDayGold
import com.dratedor.oversea.comic.model.ReleaseVersion
import com.dratedor.oversea.comic.model.User
import com.google.gson.Gson
import prefs.PreferenceStore

/**
 * The main screen's requests: the saved values it starts from, the guest sign-in, the user's
 * wait-free flag, the channel's recommended comics, the comic offered on leaving and the next-day
 * gold. A refused or failed call throws.
 */
class MainRepository {

    // Keeps value under key in the app's settings
    fun homeRequest(key: String, value: String) = PreferenceStore.save(value, key)

    // The text kept under key, "" when none
    fun homeStringRequest(key: String): String = PreferenceStore.get("", key) as String

    // The access token of the user saved under key, null when none is saved
    fun homeTokenRequest(key: String): String? = savedUser(key)?.accessToken

    // The user the last sign-in saved under key
    fun savedUser(key: String): User? {
        // "" means nothing was saved, which gives null instead of being parsed.
        val json = homeStringRequest(key)
        // A saved value that is not a valid User makes Gson throw.
        return if (json.isEmpty()) null else Gson().fromJson(json, User::class.java)
    }

    /**
     * The new guest user; a refused sign-in throws.
     */
    suspend fun guestLogin(): User = RetrofitClient.apiService.guestLogin().apiData()

    // Whether the signed-in user may use the wait-free area (mine/referred-user)
    suspend fun waitFreeInfo(): Int = RetrofitClient.apiService.refreshUser().apiData().waitingAreaFree

    // The comics the install's channel recommends (channel/recom-version)
    suspend fun releaseVersion(): ReleaseVersion =
        RetrofitClient.apiService.releaseVersion(AppData.seChannelId, AppData.seChannelName).apiData()

    // The comic to offer on leaving, picked from those read (manga/retain); ids joined with ","
    suspend fun exitRetention(ids: String): ExitRetention = RetrofitClient.apiService.exitRetention(ids).apiData()

    // The gold the server gives for coming back (popup); 0 on the first day and once it was given
    suspend fun nextDayGold(): NextDayGold = RetrofitClient.apiService.nextDayGold().apiData()
}
