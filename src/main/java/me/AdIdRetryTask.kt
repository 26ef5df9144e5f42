package me

import android.util.Log
import be.AppData
import app.tracking.core.PrefsStore
import ii.RetryCounter
import ni.IdentifierHolder
import xc.SdkInitState
import ya.AppUtils

// Reads the advertising id up to five times, three seconds apart, until one is available.
suspend fun adIdRetryTask(retry: RetryCounter) {
    // The caller's counter carries across calls, so at most five reads happen in total regardless
    // of entry point.
    if (AppData.adId.isEmpty() && retry.count < 5) {
        AppUtils.delay(3000L)
        getAdId(retry)
    }
}

suspend fun getAdId(retry: RetryCounter) {
    val initialized = SdkInitState.instance.isInitialized
    if (!initialized) {
        Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first")
    }
    // An uninitialized SDK yields an empty id, which still counts as an attempt and schedules a
    // retry.
    AppData.adId = if (initialized) {
        IdentifierHolder.getInstance()
        PrefsStore.getCachedString("adid")
    } else {
        ""
    }
    retry.count++
    if (AppData.adId.isEmpty() && retry.count < 5) {
        AppUtils.delay(3000L)
        getAdId(retry)
    }
}
