// The minified name the code uses for Room's RoomDatabase.
package androidx.room

typealias x_2 = RoomDatabase
