/*
 * Room's implementation of HistoryDao over the comicHistory table. The constructor builds one
 * insertion adapter and one deletion adapter, each holding its SQL and a bind step that copies a
 * ComicEntity into statement parameters; insert and deleteList hand the entity or list to them
 * inside a write transaction run through CoroutinesRoom.execute. getReadHistoryList binds the user
 * id into a pooled query, reads each cursor row back into a ComicEntity in column order, and
 * closes the cursor and releases the statement in a finally block once the query has run.
 */
package com.dratedor.oversea.comic.model.database.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import androidx.sqlite.db.SupportSQLiteStatement

import com.dratedor.oversea.comic.model.database.entity.ComicEntity

import java.lang.Class
import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList

/**
 * All three operations run against this one database, and the adapters are built once in init and
 * reused for every call.
 */
public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfComicEntity: EntityInsertionAdapter<ComicEntity>

  private val __deletionAdapterOfComicEntity: EntityDeletionOrUpdateAdapter<ComicEntity>
  init {
    this.__db = __db
    // Parameters 1 to 11 follow the column list of the SQL in order, so bind must set them in that
    // same order; INSERT OR REPLACE means a row whose comicId key already exists is deleted and
    // the new one written.
    this.__insertionAdapterOfComicEntity = object : EntityInsertionAdapter<ComicEntity>(__db) {
      // nullif(?, 0): a comicId of 0 lets SQLite assign the key (autoGenerate)
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comicHistory` (`comicId`,`comicName`,`comicCover`,`hThumb`,`userid`,`chapterId`,`chapterName`,`chapterPosition`,`chapterCount`,`updateTime`,`checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ComicEntity) {
        statement.bindLong(1, entity.comicId.toLong())
        // Nullable fields become SQL NULL, not an empty string or 0; the same check repeats for
        // every nullable column through column 10.
        val _tmpComicName: String? = entity.comicName
        if (_tmpComicName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpComicName)
        }
        val _tmpComicCover: String? = entity.comicCover
        if (_tmpComicCover == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpComicCover)
        }
        val _tmpHThumb: String? = entity.hThumb
        if (_tmpHThumb == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpHThumb)
        }
        val _tmpUserid: String? = entity.userid
        if (_tmpUserid == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUserid)
        }
        val _tmpChapterId: String? = entity.chapterId
        if (_tmpChapterId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpChapterId)
        }
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpChapterName)
        }
        val _tmpChapterPosition: Int? = entity.chapterPosition
        if (_tmpChapterPosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpChapterPosition.toLong())
        }
        val _tmpChapterCount: Int? = entity.chapterCount
        if (_tmpChapterCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpChapterCount.toLong())
        }
        // A null updateTime is stored as NULL; SQLite orders NULL below every number, so such a
        // row comes last in getReadHistoryList's descending order.
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpUpdateTime)
        }
        // SQLite has no boolean type, so checked is stored as 1 for true and 0 for false; the
        // reader maps any non-zero value back to true.
        val _tmp: Int = if (entity.checked) 1 else 0
        statement.bindLong(11, _tmp.toLong())
      }
    }
    // Deletion matches on comicId alone, so it removes that comic's row whatever its userid, and
    // an entity whose comicId has no row deletes nothing.
    this.__deletionAdapterOfComicEntity = object :
        EntityDeletionOrUpdateAdapter<ComicEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `comicHistory` WHERE `comicId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ComicEntity) {
        statement.bindLong(1, entity.comicId.toLong())
      }
    }
  }

  /**
   * If the insert throws, endTransaction runs without setTransactionSuccessful, so the write is
   * rolled back and the exception reaches the suspended caller.
   */
  public override suspend fun insert(comicEntity: ComicEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfComicEntity.insert(comicEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple binds and runs the DELETE once per entity; one transaction around the loop
   * makes the whole list delete together or not at all, and an empty list commits no change.
   */
  public override suspend fun deleteList(list: List<ComicEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfComicEntity.handleMultiple(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The user id is the query's only parameter, bound at index 1; a user with no rows gets an empty
   * list, not null.
   */
  public override suspend fun getReadHistoryList(userId: String): List<ComicEntity> {
    val _sql: String = "SELECT * FROM comicHistory WHERE userid = ? ORDER BY updateTime DESC"
    // acquire takes a statement from Room's pool sized for one argument; it goes back to the pool
    // through release in the finally block below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, userId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ComicEntity>> {
      public override fun call(): List<ComicEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow
          // fails the whole read if the result lacks any of these columns.
          val _cursorIndexOfComicId: Int = getColumnIndexOrThrow(_cursor, "comicId")
          val _cursorIndexOfComicName: Int = getColumnIndexOrThrow(_cursor, "comicName")
          val _cursorIndexOfComicCover: Int = getColumnIndexOrThrow(_cursor, "comicCover")
          val _cursorIndexOfHThumb: Int = getColumnIndexOrThrow(_cursor, "hThumb")
          val _cursorIndexOfUserid: Int = getColumnIndexOrThrow(_cursor, "userid")
          val _cursorIndexOfChapterId: Int = getColumnIndexOrThrow(_cursor, "chapterId")
          val _cursorIndexOfChapterName: Int = getColumnIndexOrThrow(_cursor, "chapterName")
          val _cursorIndexOfChapterPosition: Int = getColumnIndexOrThrow(_cursor, "chapterPosition")
          val _cursorIndexOfChapterCount: Int = getColumnIndexOrThrow(_cursor, "chapterCount")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          // The list is presized to the cursor's row count, so ten history rows fill it without
          // growing.
          val _result: MutableList<ComicEntity> = ArrayList<ComicEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ComicEntity
            val _tmpComicId: Int
            // comicId and checked are read without a null check; the other columns become null
            // when the stored value is NULL, matching the nullable constructor parameters.
            _tmpComicId = _cursor.getInt(_cursorIndexOfComicId)
            val _tmpComicName: String?
            if (_cursor.isNull(_cursorIndexOfComicName)) {
              _tmpComicName = null
            } else {
              _tmpComicName = _cursor.getString(_cursorIndexOfComicName)
            }
            val _tmpComicCover: String?
            if (_cursor.isNull(_cursorIndexOfComicCover)) {
              _tmpComicCover = null
            } else {
              _tmpComicCover = _cursor.getString(_cursorIndexOfComicCover)
            }
            val _tmpHThumb: String?
            if (_cursor.isNull(_cursorIndexOfHThumb)) {
              _tmpHThumb = null
            } else {
              _tmpHThumb = _cursor.getString(_cursorIndexOfHThumb)
            }
            val _tmpUserid: String?
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid)
            }
            val _tmpChapterId: String?
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId)
            }
            val _tmpChapterName: String?
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName)
            }
            val _tmpChapterPosition: Int?
            if (_cursor.isNull(_cursorIndexOfChapterPosition)) {
              _tmpChapterPosition = null
            } else {
              _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition)
            }
            val _tmpChapterCount: Int?
            if (_cursor.isNull(_cursorIndexOfChapterCount)) {
              _tmpChapterCount = null
            } else {
              _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount)
            }
            val _tmpUpdateTime: Long?
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            }
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfChecked)
            _tmpChecked = _tmp != 0
            // Constructor arguments follow the same eleven-column order the insert binds.
            _item =
                ComicEntity(_tmpComicId,_tmpComicName,_tmpComicCover,_tmpHThumb,_tmpUserid,_tmpChapterId,_tmpChapterName,_tmpChapterPosition,_tmpChapterCount,_tmpUpdateTime,_tmpChecked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * No type converters are needed, since every ComicEntity field here maps straight to an SQLite
   * integer or text value.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
