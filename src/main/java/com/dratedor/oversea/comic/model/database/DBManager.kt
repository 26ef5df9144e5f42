/*
 * Builds the Room database file once from the application context, registering MIGRATION_2_3 so
 * older schemas upgrade.
 */
package com.dratedor.oversea.comic.model.database

import androidx.room.Room

import android.content.Context

object DBManager {
    private const val DB_NAME = "comic.db"
    /**
     * Reading this before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var comicDatabase: ComicDatabase

    fun init(context: Context) {
        comicDatabase = Room.databaseBuilder(
            context.applicationContext,
            ComicDatabase::class.java,
            DB_NAME
        ).addMigrations(MIGRATION_2_3).build()
    }
}
