// The name the code uses for androidx.sqlite's SimpleSQLiteQuery.
package sqlitedb

typealias RawQuery = androidx.sqlite.db.SimpleSQLiteQuery
