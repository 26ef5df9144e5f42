/*
 * Account-security actions for the settings screens. Each public call runs as a repository request
 * in viewModelScope. Bind info is published through the state LiveData, and failures are reported
 * as a toast instead of being returned to the caller.
 */
package com.dratedor.oversea.comic.ui.setting.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.clearUserSession
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import util.AppUtils
import repository.AccountRepository

class AccountSecurityViewModel(private val repository: AccountRepository) : ViewModel() {

    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    // The linked sign-in accounts (an AccountBindInfo) become the state
    fun loadBindInfo() = request { mutableState.value = repository.getBindInfo() }

    // The account is deleted on the server with the reason, then the user is forgotten here
    fun deleteAccount(reason: String) = request {
        // The session is cleared only after the server call returns. If it throws, the user stays
        // signed in and the error is shown as a toast.
        repository.deleteAccount(reason)
        clearUserSession()
    }

    /**
     * CancellationException is rethrown so that leaving the screen cancels the coroutine normally
     * instead of showing a toast. Any other exception shows its message, or its toString when the
     * message is null.
     */
    private fun request(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppUtils.showToast(e.message ?: e.toString())
        }
    }
}
