/*
 * Keeps one process-wide, mutable list of activities. Lookups scan it either by exact runtime
 * class or, from the end, for the newest activity that is not finishing.
 */
package app.settings

import androidx.appcompat.app.AppCompatActivity
import app.ui.home.DispatchFunction

/**
 * Tracks the app's activities.
 */
object ActivityStack {

    /**
     * Tracked activities.
     */
    val activities: ArrayList<AppCompatActivity> = ArrayList()

    val relaunchOnRestore: DispatchFunction = DispatchFunction.relaunchOnRestore

    var currentClass: Class<*>? = null

    fun containsActivity(clazz: Class<*>): Boolean {
        for (activity in activities) {
            // Exact class match only; an instance of a subclass does not count.
            if (activity::class.java == clazz) {
                return true
            }
        }
        return false
    }

    fun topActivity(): AppCompatActivity? {
        return if (activities.isEmpty()) {
            null
        } else {
            // Scans newest first: with [A, B] where B is finishing, returns A; if all are
            // finishing, returns null.
            for (i in activities.size - 1 downTo 0) {
                val activity = activities[i]
                if (!activity.isFinishing) {
                    return activities[i]
                }
            }
            null
        }
    }
}
