// Stand-in for Room's InvalidationTracker under the minified name the code uses: a = the database, b() =
// ensureInitialization, f = the pending-refresh flag, j = the observer map, h = the cleanup statement.
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

class l_2(@JvmField val a: RoomDatabase) {
    @JvmField
    val f = AtomicBoolean(false)

    @JvmField
    val j = LinkedHashMap<Any?, k_2>()

    @JvmField
    var h: SupportSQLiteStatement? = null

    /**
     * Only checks that the database is open; Room also requires the tracker to be initialized.
     */
    fun b(): Boolean = a.isOpen
}
