package com.facebook.internal

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import util.ContextProvider

/**
 * Sends an app event with its name/value parameters to Facebook app events.
 */
object EventLogger {

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        val bundle = Bundle()
        // Every parameter goes as a string; an empty map sends the event with no parameters.
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        AppEventsLogger.newLogger(ContextProvider.get()).logEvent(name, bundle)
    }
}
