/*
 * Supplies the concrete database that Room opens. createOpenHelper wraps a RoomOpenHelper delegate
 * at schema version 3, whose callbacks create, validate, drop and open the single comicHistory
 * table, then passes the result to the helper factory from config. The delegate's onOpen stores
 * the connection in mDatabase and starts the invalidation tracker, and createInvalidationTracker
 * points that tracker only at comicHistory. One HistoryDao is built on first request and shares
 * this database. The remaining overrides clear data and report that there are no auto-migrations
 * and which converters the DAO needs.
 */
package com.dratedor.oversea.comic.model.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.dratedor.oversea.comic.model.database.dao.HistoryDao
import com.dratedor.oversea.comic.model.database.dao.HistoryDao_Impl

import java.util.HashMap
import java.util.HashSet

public class ComicDatabase_Impl : ComicDatabase() {
  /**
   * Lazy, so a single HistoryDao_Impl is created on the first createHistoryDao call and reused
   * afterwards; it receives this database, so its queries run through the same open helper.
   */
  private val _historyDao: kotlin.Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }


  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 3 is the schema version. The hash passed after the delegate must equal the one
    // createAllTables writes into room_master_table, otherwise an existing file is treated as a
    // different schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      // Drops leftover FTS content sync triggers before migrating
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Trigger names are collected first and dropped only after the cursor is closed, so
        // sqlite_master is not modified while it is still being read.
        val _SQL_DROP_FTS_CONTENT_SYNC_TRIGGERS: MutableList<String> = mutableListOf<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
          while(_cursor.moveToNext()) {
            _SQL_DROP_FTS_CONTENT_SYNC_TRIGGERS.add(_cursor.getString(0))
          }
        }
        for (_drop_trigger in _SQL_DROP_FTS_CONTENT_SYNC_TRIGGERS) {
          // The prefix match is case-sensitive because ignoreCase is false; any trigger without
          // this prefix is left in place.
          if (_drop_trigger.startsWith("room_fts_content_sync_", false)) {
          db.execSQL("DROP TRIGGER IF EXISTS " + _drop_trigger)
          }
        }
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected columns, keyed by name, must mirror the CREATE statement in
        // createAllTables. The arguments are name, type, notNull, primary-key position and default
        // value, so comicId is the only column at position 1.
        val _columnsComicHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsComicHistory.put("comicId", TableInfo.Column("comicId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("comicName", TableInfo.Column("comicName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("comicCover", TableInfo.Column("comicCover", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // hThumb is the nullable TEXT column that MIGRATION_2_3 adds, so a version-2 file passes
        // this check only after that migration has run.
        _columnsComicHistory.put("hThumb", TableInfo.Column("hThumb", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("userid", TableInfo.Column("userid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterId", TableInfo.Column("chapterId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterName", TableInfo.Column("chapterName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterPosition", TableInfo.Column("chapterPosition", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterCount", TableInfo.Column("chapterCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // checked is the only NOT NULL column apart from the key, so a file whose checked column
        // accepts null fails the equality check below.
        _columnsComicHistory.put("checked", TableInfo.Column("checked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComicHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesComicHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoComicHistory: TableInfo = TableInfo("comicHistory", _columnsComicHistory,
            _foreignKeysComicHistory, _indicesComicHistory)
        val _existingComicHistory: TableInfo = TableInfo.read(db, "comicHistory")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints both the expected and the found table.
        if (!_infoComicHistory.equals(_existingComicHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |comicHistory(com.dratedor.oversea.comic.model.database.entity.ComicEntity).
              | Expected:
              |""".trimMargin() + _infoComicHistory + """
              |
              | Found:
              |""".trimMargin() + _existingComicHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }

      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT keeps comicId values from being reused after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comicHistory` (`comicId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comicName` TEXT, `comicCover` TEXT, `hThumb` TEXT, `userid` TEXT, `chapterId` TEXT, `chapterName` TEXT, `chapterPosition` INTEGER, `chapterCount` INTEGER, `updateTime` INTEGER, `checked` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c2c9d2bc7073b00115576c0d73124bc')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `comicHistory`")
        // Registered callbacks get onDestructiveMigration after the table has been dropped.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and the tracker is initialised before the callbacks run, so
        // listeners see a fully open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }
    }, "0c2c9d2bc7073b00115576c0d73124bc")
    // config.name is passed as the database file name, and the Room callback is attached here so
    // that it drives create, migrate and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun clearAllTables() {
    // The call is rejected on the main thread because the delete, checkpoint and VACUUM below all
    // run synchronously.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `comicHistory`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // These steps run in finally, so they happen even if the delete throws. The checkpoint
      // flushes the write-ahead log, and VACUUM runs only when WAL is off.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.isWriteAheadLoggingEnabled) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // The empty maps mean there are no shadow tables or views, so observers are notified only
    // about changes to comicHistory.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "comicHistory")
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // The list is empty, so moving between versions needs Migration objects supplied when the
    // database is built.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The converter classes that HistoryDao_Impl reports are registered under the HistoryDao
    // interface.
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createHistoryDao(): HistoryDao = _historyDao.value
}
