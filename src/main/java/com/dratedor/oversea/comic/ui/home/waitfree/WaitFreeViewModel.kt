/*
 * Loads the wait-free tab's first page into liveData. It goes through launchRequest, handing it
 * success and error callbacks built with this view model.
 */
package com.dratedor.oversea.comic.ui.home.waitfree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.launchRequest
import app.data.WaitFreeRepository
import app.ui.home.WaitFreeErrorLambda
import app.ui.home.WaitFreeLoadSuccessLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The wait-free tab: liveData holds its rows, null after a failed load.
 */
class WaitFreeViewModel : ViewModel() {

    val repository = WaitFreeRepository()

    @JvmField
    val liveData = MutableLiveData<List<Any>?>()

    fun load() {
        launchRequest(
            { continuation: Continuation<Any?> ->
                suspend { repository.loadPage(0) }.startCoroutineUninterceptedOrReturn(continuation)
            },
            WaitFreeLoadSuccessLambda(this, null),
            WaitFreeErrorLambda(this, null)
        )
    }
}
