package util

import com.drake.interval.Interval

/**
 * The running ad timers of the app; the main screen pauses them while the app is in the background
 * and resumes them when it comes back. Null while no such ad runs.
 */
object AdManager {
    /**
     * Set while an ad timer runs; null means nothing to pause.
     */
    var primaryTimer: Interval? = null
    var secondaryTimer: Interval? = null
}
