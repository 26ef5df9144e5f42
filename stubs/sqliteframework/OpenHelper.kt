// Stand-in for Room's SupportSQLiteOpenHelper as the invalidation tracker uses it: database() gives the
// writable database (beginTransaction, markSuccessful, endTransaction).
package sqliteframework

import androidx.sqlite.db.SupportSQLiteOpenHelper

abstract class OpenHelper : SupportSQLiteOpenHelper {
    fun database(): Database = Database(writableDatabase)

    class Database(@JvmField val db: androidx.sqlite.db.SupportSQLiteDatabase) {
        fun beginTransaction() = db.beginTransaction()

        fun markSuccessful() = db.setTransactionSuccessful()

        fun endTransaction() = db.endTransaction()
    }
}
