package util

import android.content.Context

/**
 * The application context, as the settings readers ask for it.
 */
object SpanStyleUtils {
    fun getAppContext(): Context = ContextProvider.get()
}
