/*
 * Keeps tracked events and record logs in the SQLite tables se_track_event and se_record_log, and
 * serves the upload path that reads pending rows, relabels their state and trims old ones. Each
 * database method takes the database from the helper, wraps its work in a transaction and ends it
 * through closeTransactionSafely, which commits only when setTransactionSuccessful was reached and
 * otherwise rolls back. Inserting a track event also drives uploading: lifecycle events ask
 * EventDispatcher to report at once, and other events go through rescheduleUpload, which starts an
 * upload once the row count reaches a threshold. Shared state lives in SdkHolder.state: the
 * first-event flag, config, report task and timer. All instance methods except
 * queryAppInstallEvents and rescheduleUpload are @Synchronized on this manager, and the database
 * methods catch and log their exceptions instead of throwing.
 */
package com.torlelia.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import core.EventDispatcher
import core.ReportTimerTask
import db.EventDbHelper
import db.EventInfo
import debug.DebugReporter
import event.track.TrackEvent
import event.track.EventType as TrackEventType
import policy.ReportPolicy
import app.tracking.core.PrefsStore
import report.EventReporterHolder
import sdk.SdkHolder
import sdk.report.ReportRunnable
import tools.EventInfoUtils
import util.SdkUtils as JsonUtils
import java.util.ArrayList
import java.util.Timer

class EventDbManager(@JvmField var dbHelper: EventDbHelper) {
    /**
     * 删除最老的100条埋点数据
     */
    @Synchronized
    fun deleteOldestEvents() {
        // insertTrackEvent calls this on its first-event path; both are @Synchronized on the same
        // instance, so the nested call re-enters the monitor it already holds.
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            // A null or closed database ends the method before any transaction begins, but the
            // finally block still runs closeTransactionSafely, which logs rather than rethrows any
            // error from ending the transaction.
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()
            // The subquery takes eventIds in ascending ts order, so the oldest rows go first; with
            // fewer than 100 rows, every row is deleted.
            val sql = "delete from se_track_event where eventId in (select eventId from se_track_event order by ts asc limit ?)"
            db.execSQL(sql, arrayOf(100))

            val event = TrackEvent(
                TrackEventType.TRACK_EVENT_TYPE_DELETE,
                "",
                null,
                null
            )
            // The delete notice is sent before setTransactionSuccessful, so if sendInsertEvents
            // throws, the catch runs and the delete is rolled back when the finally block ends the
            // transaction.
            EventDispatcher.instance.sendInsertEvents(event)

            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // The method labels passed to the error report, such as findAllAndDelete(int
            // limitNum), differ from the Kotlin method names; searches of the debug log have to
            // use these labels.
            DebugReporter.reportErrorLog(
                20002,
                e.toString(),
                null,
                "TorleLiaSDK.SeDbManager",
                "findAllAndDelete(int limitNum)",
                0
            )

            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find event nums and delete failed", e)
        } finally {
            closeTransactionSafely(db)
        }
    }

    /**
     * 删除状态为2的埋点数据，总数超过10000条时再删除最老的100条
     */
    @Synchronized
    fun trimTrackEvents() {
        // Runs as one transaction: remove every row with state 2, then count what is left and,
        // only if more than 10000 remain, drop the 100 oldest by ts. Example: 10050 rows of which
        // 30 have state 2 leaves 10020, which is over 10000, so 100 more go and 9920 remain.
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()
            db.execSQL(
                "delete from se_track_event where state = ?",
                arrayOf(2)
            )

            val sql = "select count(*) from se_track_event"
            cursor = db.rawQuery(sql, null)
            if (JsonUtils.isNotNull(cursor)) {
                // count(*) returns one row even for an empty table, so an empty table reads 0 and
                // nothing more is deleted.
                if (cursor.moveToFirst()) {
                    if (cursor.getInt(0) > 10000) {
                        db.execSQL(
                            "delete from se_track_event where eventId in (select eventId from se_track_event order by ts asc limit ?)",
                            arrayOf(100)
                        )

                        val event = TrackEvent(
                            TrackEventType.TRACK_EVENT_TYPE_DELETE,
                            "",
                            null,
                            null
                        )
                        // The delete notice is sent only when the size cap fired, not for the
                        // state-2 removal above.
                        EventDispatcher.instance.sendInsertEvents(event)
                    }
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            DebugReporter.reportErrorLog(
                20002,
                e.toString(),
                null,
                "TorleLiaSDK.SeDbManager",
                "findAllAndDelete(int limitNum)",
                0
            )

            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find event nums and delete failed", e)
        } finally {
            // The cursor is closed before the transaction is ended.
            cursor?.close()
            closeTransactionSafely(db)
        }
    }

    /**
     * 日志数据落库
     * 首次调用时交给上报器处理，并删除最老的数据
     * @param needInsertEvent 待插入的事件
     */
    @Synchronized
    fun insertTrackEvent(needInsertEvent: EventInfo) {
        // While firstEventHandled is false, the event is not written to se_track_event here: it
        // goes to reportRecord, the 100 oldest rows are deleted, and the flag is set so later
        // calls take the insert path. The flag is set after both calls, so if either throws it
        // stays false. This branch never reaches the upload step in the finally block below.
        if (!SdkHolder.state.firstEventHandled) {
            EventReporterHolder.instance.reportRecord(needInsertEvent)
            deleteOldestEvents()
            SdkHolder.state.firstEventHandled = true
        } else {
            var db: SQLiteDatabase? = null
            try {
                db = dbHelper.readableDatabase
                // A return inside try still runs the finally block, so a null or closed database
                // skips the insert but still triggers the report or rescheduleUpload step.
                if (db == null) return
                if (!db.isOpen) return
                db.beginTransaction()

                // These seven column names match the columns the query methods in this class read
                // back with getColumnIndexOrThrow.
                val contentValues = ContentValues()
                contentValues.put("eventData", needInsertEvent.eventData)
                contentValues.put("eventId", needInsertEvent.eventId)
                contentValues.put("ts", needInsertEvent.ts)
                contentValues.put("state", needInsertEvent.state)
                contentValues.put("tms", needInsertEvent.tms)
                contentValues.put("trackEventName", needInsertEvent.trackEventName)
                contentValues.put(
                    "importanceLevel",
                    needInsertEvent.importanceLevel
                )
                // A failed insert returns -1 instead of throwing; it throws here, so the install
                // flags are written as failed in the catch.
                check(db.insert("se_track_event", null, contentValues) != -1L) { "insert into se_track_event failed" }
                // The row is only marked here; the commit itself happens when
                // closeTransactionSafely ends the transaction in the finally block.
                db.setTransactionSuccessful()

                // For _appInstall only, install_insert and install_state record the outcome: true
                // and 201 here on success, false and 101 in the catch.
                if ("_appInstall" == needInsertEvent.trackEventName) {
                    PrefsStore.putBoolean(
                        "install_insert",
                        true
                    )
                    PrefsStore.putInt(
                        "install_state",
                        201
                    )
                    DebugReporter.reportEventLog(
                        20004,
                        "_appInstall event insert success",
                        needInsertEvent,
                        "TorleLiaSDK.SeDbManager",
                        "insert()"
                    )
                }
            } catch (e: Exception) {
                // The failure flags are written only for _appInstall; for other event names the
                // failure is just reported and logged.
                if ("_appInstall" == needInsertEvent.trackEventName) {
                    PrefsStore.putBoolean(
                        "install_insert",
                        false
                    )
                    PrefsStore.putInt(
                        "install_state",
                        101
                    )
                }
                DebugReporter.reportEventLog(
                    20004,
                    e.toString(),
                    needInsertEvent,
                    "TorleLiaSDK.SeDbManager",
                    "insert()"
                )
                SdkHolder.state.logger().logError("TorleLiaSDK.SeDbManager", "insert event to db failed", e)
            } finally {
                closeTransactionSafely(db)
                // _appEnd, _appStart and _appInstall ask for a report at once, whether or not the
                // insert succeeded; any other name goes through rescheduleUpload, which uploads
                // only once the row count reaches its threshold. This runs after
                // closeTransactionSafely, so a successful insert is already committed when the
                // upload is requested.
                if ("_appEnd" == needInsertEvent.trackEventName || "_appStart" == needInsertEvent.trackEventName || "_appInstall" == needInsertEvent.trackEventName) {
                    EventDispatcher.instance.sendReportEvents()
                } else {
                    rescheduleUpload()
                }
            }
        }
    }

    /**
     * Writes the same seven fields into se_record_log with a parameterised statement whose value
     * order must match the column list. Unlike insertTrackEvent it has no first-call path,
     * triggers no upload and only logs failures.
     */
    @Synchronized
    fun insertRecordLog(needInsertEvent: EventInfo) {
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()

            val sql =
                "insert into se_record_log(eventData,eventId,ts,state,tms,trackEventName,importanceLevel) " +
                        "values (?,?,?,?,?,?,?)"
            db.execSQL(
                sql,
                arrayOf(
                    needInsertEvent.eventData,
                    needInsertEvent.eventId,
                    needInsertEvent.ts,
                    needInsertEvent.state,
                    needInsertEvent.tms,
                    needInsertEvent.trackEventName,
                    needInsertEvent.importanceLevel
                )
            )
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "insert recordlog to db failed", e)
        } finally {
            closeTransactionSafely(db)
        }
    }

    /**
     * 删除状态为2的记录，总数超过1000条时再删除最老的100条
     */
    @Synchronized
    fun trimRecordLogs() {
        // Same shape as trimTrackEvents but with a cap of 1000 and no delete notice. Example: 1150
        // rows, 20 of them state 2, leaves 1130, which is over 1000, so the 100 oldest go and 1030
        // remain; each call removes at most 100 past the cap, so getting under 1000 can take
        // several calls.
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()
            db.execSQL(
                "delete from se_record_log where state = ?",
                arrayOf(2)
            )

            val sql = "select count(*) from se_record_log"
            cursor = db.rawQuery(sql, null)
            if (JsonUtils.isNotNull(cursor)) {
                // The moveToFirst result is not checked; count(*) always yields a single row, so
                // getInt(0) reads the count.
                cursor.moveToFirst()
                if (cursor.getInt(0) > 1000) {
                    // Rows are matched on eventId, so only the 100 oldest are deleted.
                    db.execSQL(
                        "delete from se_record_log where eventId in (select eventId from se_record_log order by ts asc limit ?)",
                        arrayOf(100)
                    )
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find record log nums and delete failed", e)
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
    }

    /**
     * 从埋点日志表按照状态查询待上报日志，最多返回100条
     *
     * @return 需要上报的日志集合
     */
    @Synchronized
    fun queryRecordLogs(): ArrayList<EventInfo> {
        val result = ArrayList<EventInfo>()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return result
            if (!db.isOpen) return result
            db.beginTransaction()
            // The two values fill the two placeholders in order: state 3, then the row limit 100;
            // both are strings because rawQuery takes String arguments.
            val states = arrayOf(
                3.toString(),
                100.toString()
            )
            // Rows come back by importanceLevel ascending, then oldest ts first.
            cursor = db.rawQuery(
                "select * from se_record_log where state = ? order by importanceLevel asc, ts asc limit ?",
                states
            )
            // If reading a row throws, the rows added so far are still returned, and the read
            // transaction is rolled back without effect.
            while (cursor.moveToNext()) {
                val eventInfo = EventInfo()
                eventInfo.eventData =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventData"))
                eventInfo.eventId =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventId"))
                eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"))
                eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"))
                eventInfo.trackEventName =
                    cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"))
                eventInfo.importanceLevel =
                    cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"))
                result.add(eventInfo)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find record log data by state failed", e)
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
        return result
    }

    /**
     * Returns up to 99 se_record_log rows with state 0 or 3 whose eventId differs from signature,
     * ordered like queryRecordLogs. The four bind values fill, in order, the two states, the
     * excluded eventId and the limit.
     */
    @Synchronized
    fun queryRecordLogsExcluding(signature: String): ArrayList<EventInfo> {
        val result = ArrayList<EventInfo>()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return result
            if (!db.isOpen) return result
            db.beginTransaction()
            val states = arrayOf(
                0.toString(),
                3.toString(),
                signature,
                99.toString()
            )
            cursor = db.rawQuery(
                "select * from se_record_log where state in (?,?) and eventId != ? order by importanceLevel asc, ts asc limit ?",
                states
            )
            while (cursor.moveToNext()) {
                val eventInfo = EventInfo()
                eventInfo.eventData =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventData"))
                eventInfo.eventId =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventId"))

                // normalizeEvent runs when only eventData and eventId have been read from the
                // cursor; the remaining fields are set afterwards, so it sees them as EventInfo()
                // leaves them. The other query methods call it after all fields are set, so moving
                // this call changes what it sees.
                EventInfoUtils.normalizeEvent(eventInfo)

                eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"))
                eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"))
                eventInfo.trackEventName =
                    cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"))
                eventInfo.importanceLevel =
                    cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"))
                result.add(eventInfo)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find record log data by state failed", e)
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
        return result
    }

    /**
     * Answers whether se_track_event holds any _appInstall row, whatever its state. Each row is
     * still built and normalized, and result ends up holding only the last one; it serves just as
     * the found marker. An exception returns false, and the finally block still closes the cursor
     * and transaction.
     */
    @Synchronized
    fun hasAppInstallEvent(): Boolean {
        var result: EventInfo? = null
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return false
            if (!db.isOpen) return false
            db.beginTransaction()
            cursor = db.rawQuery(
                "select * from se_track_event where trackEventName = ?",
                arrayOf("_appInstall")
            )
            // A null cursor reports no install event; the return passes through the finally block.
            if (!JsonUtils.isNotNull(cursor)) return false
            while (cursor.moveToNext()) {
                val eventInfo = EventInfo()
                result = eventInfo
                eventInfo.eventData =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventData"))
                eventInfo.eventId =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventId"))
                eventInfo.state =
                    cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"))
                eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"))
                eventInfo.trackEventName =
                    cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"))
                eventInfo.importanceLevel =
                    cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"))
                EventInfoUtils.normalizeEvent(result)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "update  record log db failed", e)
            return false
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
        return result != null
    }

    /**
     * 查询需要上报的_appInstall数据
     *
     * @return 需要上报的_appInstall数据
     */
    fun queryAppInstallEvents(): ArrayList<EventInfo> {
        // Returns every _appInstall row in se_track_event with state 3 or 0, with no limit and no
        // ordering. It is not @Synchronized, unlike the other database methods here, so it does
        // not wait on this manager's monitor.
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        val result = ArrayList<EventInfo>()

        try {
            db = dbHelper.readableDatabase
            if (db == null) return result
            if (!db.isOpen) return result

            db.beginTransaction()
            cursor = db.rawQuery(
                "select * from se_track_event where trackEventName = ? and state in (?,?) ",
                arrayOf<String>("_appInstall", 3.toString(), 0.toString())
            )

            while (cursor.moveToNext()) {
                val eventInfo = EventInfo()
                eventInfo.eventData =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventData"))
                eventInfo.eventId =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventId"))
                eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"))
                eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"))
                eventInfo.trackEventName =
                    cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"))
                eventInfo.importanceLevel =
                    cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"))
                // Here normalizeEvent sees all fields already filled from the cursor.
                EventInfoUtils.normalizeEvent(eventInfo)
                result.add(eventInfo)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            DebugReporter.reportErrorLog(
                20002,
                e.toString(),
                null,
                "TorleLiaSDK.SeDbManager",
                "findAppInstallOnly()",
                0
            )

            SdkHolder.state.logger().logError(
                "TorleLiaSDK.SeDbManager",
                "find event data by state failed", e
            )
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
        return result
    }

    /**
     * 从埋点事件表按照状态(3/0)查询待上报事件，最多返回100条
     *
     * @return 需要上报的事件集合
     */
    @Synchronized
    fun queryTrackEventsByState(): ArrayList<EventInfo> {
        val result = ArrayList<EventInfo>()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return result
            if (!db.isOpen) return result
            db.beginTransaction()
            // The values fill the placeholders in order: states 3 and 0, then the limit 100.
            val states = arrayOf(
                3.toString(),
                0.toString(),
                100.toString()
            )
            // Within each importanceLevel the newest ts comes first, the reverse of the record-log
            // queries. Example: two level-1 rows with ts 100 and 200 come back as 200, then 100.
            cursor = db.rawQuery(
                "select * from se_track_event where state in (?,?) order by importanceLevel asc, ts desc limit ?",
                states
            )
            while (cursor.moveToNext()) {
                val eventInfo = EventInfo()
                eventInfo.eventData =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventData"))
                eventInfo.eventId =
                    cursor.getString(cursor.getColumnIndexOrThrow("eventId"))
                eventInfo.state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                eventInfo.tms = cursor.getLong(cursor.getColumnIndexOrThrow("tms"))
                eventInfo.ts = cursor.getLong(cursor.getColumnIndexOrThrow("ts"))
                eventInfo.trackEventName =
                    cursor.getString(cursor.getColumnIndexOrThrow("trackEventName"))
                eventInfo.importanceLevel =
                    cursor.getInt(cursor.getColumnIndexOrThrow("importanceLevel"))

                EventInfoUtils.normalizeEvent(eventInfo)
                result.add(eventInfo)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            DebugReporter.reportErrorLog(
                20002,
                e.toString(),
                null,
                "TorleLiaSDK.SeDbManager",
                "findAllOrderByTms(int limitNum)",
                0
            )

            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find event data by state failed", e)
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
        return result
    }

    /**
     * 查询所有事件列表大小
     */
    @Synchronized
    fun countTrackEvents(): Int {
        // Returns 0 when the database is null or closed, -1 when an exception is caught, and the
        // row count otherwise. The early returns pass through the finally block. rescheduleUpload
        // compares this with a threshold of at least 1, so both 0 and -1 keep it from uploading.
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        return try {
            db = dbHelper.readableDatabase
            if (db == null) return 0
            if (!db.isOpen) return 0
            db.beginTransaction()
            val sql = "select count(*) from se_track_event"
            cursor = db.rawQuery(sql, null)
            var count = 0
            if (JsonUtils.isNotNull(cursor)) {
                cursor.moveToFirst()
                count = cursor.getInt(0)
            }
            db.setTransactionSuccessful()
            count
        } catch (e: Exception) {
            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "find event nums and delete failed", e)
            -1
        } finally {
            cursor?.close()
            closeTransactionSafely(db)
        }
    }


    /**
     * 更新事件状态
     *
     * @param state            状态
     * @param needReportEvents 待更新事件
     */
    @Synchronized
    fun updateTrackEventStates(
        state: Int,
        needReportEvents: List<EventInfo>
    ) {
        // Issues one update per event, keyed on eventId, all in one transaction, so a throw rolls
        // back every row already updated. An eventId matching no row changes nothing, and one
        // matching several rows updates all of them. An empty list commits an empty transaction.
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()
            for (i in needReportEvents.indices) {
                val contentValues = ContentValues()
                contentValues.put("state", state)
                db.update(
                    "se_track_event",
                    contentValues,
                    "eventId = ?",
                    arrayOf(needReportEvents[i].eventId)
                )
            }
            db.setTransactionSuccessful()

            // The objects get the new state only after the transaction is marked successful, so a
            // failed update leaves them unchanged.
            for (needReportEvent in needReportEvents) {
                needReportEvent.state = state
            }
        } catch (e: Exception) {
            DebugReporter.reportErrorLog(
                20002,
                e.toString(),
                null,
                "TorleLiaSDK.SeDbManager",
                "updateAll(List<EventInfo> needReportEvents, int state)",
                0
            )

            SdkHolder.state.logger()
                .logError("TorleLiaSDK.SeDbManager", "update event db failed", e)
        } finally {
            closeTransactionSafely(db)
        }
    }


    @Synchronized
    fun updateRecordLogStates(
        state: Int,
        eventInfos: List<EventInfo>
    ) {
        // Uses a single statement: the ids joined by EventInfoUtils.joinEventIds are placed
        // directly into the IN list, while only the state is bound.
        var db: SQLiteDatabase? = null
        try {
            db = dbHelper.readableDatabase
            if (db == null) return
            if (!db.isOpen) return
            db.beginTransaction()

            // 更新数据库中记录状态
            val ids = EventInfoUtils.joinEventIds(eventInfos)
            //执行sql
            if (JsonUtils.isNotEmpty(ids)) {
                val sql = ("update se_record_log set state"
                        + " = ? where eventId in (" + ids + ")")
                db.execSQL(sql, arrayOf<Any>(state))
            }

            // This loop also runs when the ids string is empty and no SQL was executed, so the
            // objects can change state without any row being updated. If execSQL throws, the loop
            // is not reached.
            for (needReportEvent in eventInfos) {
                needReportEvent.state = state
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            SdkHolder.state.logger().logError(
                "TorleLiaSDK.SeDbManager",
                "update  record log db failed", e
            )
        } finally {
            closeTransactionSafely(db)
        }
    }

    fun rescheduleUpload() {
        val sdkState = SdkHolder.state
        val configResponse = sdkState.config()
        val reportNum =
            if (JsonUtils.isNotNull(configResponse) && configResponse.maxSendEventCount > 0) configResponse.maxSendEventCount else 30
        val dbSize = countTrackEvents()
        if ((ReportPolicy.canReport() && dbSize >= reportNum)) {
            val reporter = EventReporterHolder.instance
            // The upload runs on the reporter's executor, so this call returns without waiting for
            // it.
            reporter.executor.submit(ReportRunnable(reporter, false, 2))
            // 已有定时上报任务时，重新创建定时器
            val reportTask = sdkState.reportTask
            // Only when a report task already exists is it cancelled, its timer cancelled and
            // purged, and a new Timer with a new ReportTimerTask stored; with no existing task
            // nothing is created. This method does not call schedule on the new timer.
            if (JsonUtils.isNotNull(reportTask)) {
                reportTask.cancel()
                val reportTimer = sdkState.reportTimer
                if (JsonUtils.isNotNull(reportTimer)) {
                    reportTimer.cancel()
                    reportTimer.purge()
                }
                val timer = Timer()
                sdkState.reportTask = ReportTimerTask(timer)
                sdkState.reportTimer = timer
            }
        }
    }

    companion object {
        /**
         * endTransaction commits when setTransactionSuccessful was called in the same transaction
         * and rolls back otherwise. Any exception it throws is logged through logException and
         * swallowed, so the callers' finally blocks never throw from here; the database itself is
         * left open.
         */
        @JvmStatic
        fun closeTransactionSafely(db: SQLiteDatabase?) {
            if (db == null) return
            try {
                db.endTransaction()
            } catch (e: Exception) {
                SdkHolder.state.logger().logException(e)
            }
        }
    }
}
