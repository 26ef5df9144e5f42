package util

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application context, for code that has no Context of its own (the request headers, string
 * lookups, preferences).
 */
object ContextProvider {

    // The process's Application, as held by ActivityThread; it exists before any component runs.
    @SuppressLint("PrivateApi")
    fun get(): Context {
        // Resolved by reflection on every call; a missing class or method throws rather than
        // returning null.
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context
    }
}
