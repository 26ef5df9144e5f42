package prefs

import android.content.Context
import android.content.SharedPreferences
import util.ContextProvider

/**
 * The app's own key-value settings (agreement flags, language, saved user and config JSON).
 * Values are stored by their type: Boolean, Int, Long, Float or String.
 */
object PreferenceStore {
    private const val NAME = "app_preferences"

    /**
     * Looked up on each use, so ContextProvider must hold a context before the first call.
     */
    private val prefs: SharedPreferences
        get() = ContextProvider.get().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun save(value: Any, key: String) {
        val editor = prefs.edit()
        // Other types, such as Double, are stored as their toString() text and can be read back
        // only as String.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() writes asynchronously, but a get() right after still sees the value in memory.
        editor.apply()
    }

    // Returns default when nothing is stored under key; the default's type picks the getter
    fun get(default: Any, key: String): Any {
        val sp = prefs
        // A key stored with another type than default's makes the typed getter throw
        // ClassCastException.
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            else -> sp.getString(key, default.toString()) ?: default
        }
    }
}
