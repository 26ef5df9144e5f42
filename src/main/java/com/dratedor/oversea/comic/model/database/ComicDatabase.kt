package com.dratedor.oversea.comic.model.database

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrades version 2 databases to 3 without dropping data; the only change is the new nullable
 * hThumb column, so existing rows get null there.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE comicHistory ADD COLUMN hThumb TEXT")
    }
}
