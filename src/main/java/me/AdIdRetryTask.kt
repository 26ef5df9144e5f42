package me

import android.util.Log
import be.AppData
import app.tracking.core.PrefsStore
import ii.RetryCounter
import core.TorleLiaSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Reads the advertising id up to five times, three seconds apart, until one is available.
suspend fun adIdRetryTask(retry: RetryCounter) {
    // The caller's counter carries across calls, so at most five reads happen in total regardless
    // of entry point.
    if (AppData.adId.isEmpty() && retry.count < 5) {
        delay(3000L)
        getAdId(retry)
    }
}

suspend fun getAdId(retry: RetryCounter) {
    val initialized = TorleLiaSdk.isInitialized()
    if (!initialized) {
        Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first")
    }
    // An uninitialized SDK yields an empty id, which still counts as an attempt and schedules a
    // retry.
    AppData.adId = if (initialized) {
        PrefsStore.getCachedString("adid")
    } else {
        ""
    }
    retry.count++
    if (AppData.adId.isEmpty() && retry.count < 5) {
        delay(3000L)
        getAdId(retry)
    }
}

/**
 * The main screen's start of adIdRetryTask. The screen keeps the counter in state, so every start
 * with the same state shares the five reads.
 */
class AdIdRetryTask(val state: Ref.ObjectRef<Any?>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val retry = state.element as? RetryCounter ?: RetryCounter().also { state.element = it }
        adIdRetryTask(retry)
    }
}
