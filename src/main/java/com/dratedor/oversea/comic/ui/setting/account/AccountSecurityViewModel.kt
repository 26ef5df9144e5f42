package com.dratedor.oversea.comic.ui.setting.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import repository.AccountRepository

class AccountSecurityViewModel(private val repository: AccountRepository) : BaseViewModel() {

    /**
     * State and events stay writable only inside the view model, and observers get read-only
     * views.
     */
    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    /**
     * With no replay, events emitted while nobody collects are dropped.
     */
    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

}
