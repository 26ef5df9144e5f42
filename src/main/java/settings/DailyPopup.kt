package settings

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.PreferenceStore

/**
 * The once-a-day popup (DispatchFunction kind 7): the time it last ran is kept in the preferences,
 * and it runs again only on another calendar day.
 */
object DailyPopupPolicy {

    /**
     * Reads 0 until first shown. That day is long past, so the first check finds another day.
     */
    var lastShown: Long
        get() = PreferenceStore.get(0L, "s_app_daily_popup_time") as Long
        set(value) = PreferenceStore.save(value, "s_app_daily_popup_time")

    /**
     * Compares calendar days in the default time zone, so 23:59 and 00:01 the next day count as
     * different days.
     */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        // The year is needed too, or day 5 of two different years would match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}

/** The daily popup's run on the top activity: it records today as shown (what it shows is not in the tree). */
class DailyPopupTask(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the run time, which isSameDay compares against to hold the popup until the next
        // calendar day.
        DailyPopupPolicy.lastShown = System.currentTimeMillis()
    }
}
