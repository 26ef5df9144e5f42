package com.dratedor.oversea.comic.model.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dratedor.oversea.comic.model.database.entity.ComicEntity

@Dao
interface HistoryDao {

    /**
     * One row per comic: reading it again replaces the row with the latest chapter and time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(comicEntity: ComicEntity)

    /**
     * The history of one user (user id, or device id for guests), most recently read first.
     */
    @Query("SELECT * FROM comicHistory WHERE userid = :userId ORDER BY updateTime DESC")
    suspend fun getReadHistoryList(userId: String): List<ComicEntity>

    /**
     * Rows are matched on comicId alone. Entities not in the table are skipped without error.
     */
    @Delete
    suspend fun deleteList(list: List<ComicEntity>)
}
