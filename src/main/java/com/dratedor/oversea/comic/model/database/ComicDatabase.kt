package com.dratedor.oversea.comic.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

import com.dratedor.oversea.comic.model.database.dao.HistoryDao
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

/**
 * Upgrades version 2 databases to 3 without dropping data; the only change is the new nullable
 * hThumb column, so existing rows get null there.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE comicHistory ADD COLUMN hThumb TEXT")
    }
}

/**
 * Local reading history, file "comic.db" (opened by DBManager). Room's generated
 * ComicDatabase_Impl builds the schema; HistoryDao reads and writes the comicHistory table.
 */
@Database(entities = [ComicEntity::class], version = 3)
abstract class ComicDatabase : RoomDatabase() {
    abstract fun createHistoryDao(): HistoryDao
}
