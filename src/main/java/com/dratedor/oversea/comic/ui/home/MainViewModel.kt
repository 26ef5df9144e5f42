package com.dratedor.oversea.comic.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invite.InviteSearchRepository
import app.user.saveUserSession
import be.AppData
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.NextDayGold
import com.dratedor.oversea.comic.model.ReleaseVersion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The main screen's own work. On creation it signs in: the user the last launch saved
 * ("s_app_user_info"), or else a new guest; tokenState then gets the token (null when the guest
 * sign-in failed) and couponState whether the config has coupons on. Requests that need the user wait
 * for that sign-in. A failed request leaves its state as it was.
 */
class MainViewModel(val repository: MainRepository, val inviteRepository: InviteSearchRepository) : ViewModel() {

    val tokenState = MutableLiveData<String?>()

    // The user's wait-free flag (1: the wait-free area is open to the user)
    val waitingAreaState = MutableLiveData<Int>()

    // true: coupons are on for this install (config.coupon == 1) and the user is known
    val couponState = MutableLiveData<Boolean>()

    // true: an invitation code was bound, which takes effect when the app is started again
    val launchState = MutableLiveData<Boolean>()

    /**
     * Starts with the ViewModel; kept as a Job so later requests can wait for it.
     */
    private val signIn = viewModelScope.launch {
        // A user already in AppData skips both the saved user and the guest sign-in.
        if (AppData.user == null) {
            val saved = repository.savedUser("s_app_user_info")
            if (saved != null) {
                AppData.user = saved
                // Both are set so observers of userLiveData see the restored user too.
                AppData.userLiveData.value = saved
            } else {
                // A failed guest sign-in gives null from request, and the token below stays as
                // AppData has it.
                request { saveUserSession(repository.guestLogin()) }
            }
        }
        // Read after the sign-in attempt, whichever way it went.
        tokenState.value = AppData.token
        couponState.value = AppData.config?.coupon == 1
    }

    fun loadWaitFreeInfo() {
        viewModelScope.launch {
            // Waits for the sign-in; once it is done join returns at once.
            signIn.join()
            request { waitingAreaState.value = repository.waitFreeInfo() }
        }
    }

    // A code from the clipboard; the server binds each device or user once (type 1 when it did)
    fun bindInviteCode(code: String) {
        viewModelScope.launch {
            signIn.join()
            request {
                if (inviteRepository.checkInvite(code)) launchState.value = true
            }
        }
    }

    // Null when the install came from no channel, or the request failed
    suspend fun releaseVersion(): ReleaseVersion? {
        // No channel id: no request is made.
        if (AppData.seChannelId.isEmpty()) return null
        return request { repository.releaseVersion() }
    }

    // Null when the request failed
    suspend fun exitRetention(ids: String): ExitRetention? = request { repository.exitRetention(ids) }

    // Null when the request failed
    suspend fun nextDayGold(): NextDayGold? = request { repository.nextDayGold() }

    private suspend fun <T> request(block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: Exception) {
            // Cancellation is thrown on so a cancelled scope stops here rather than turning into
            // null.
            if (e is CancellationException) throw e
            null
        }
    }
}
