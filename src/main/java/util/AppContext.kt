package util

import android.content.Context

/**
 * The application context, as the settings readers ask for it.
 */
object AppContext {
    /**
     * Looked up anew on every call; nothing is cached here.
     */
    fun getAppContext(): Context = ContextProvider.get()
}
