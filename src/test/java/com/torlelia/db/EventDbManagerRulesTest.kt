/*
 * Starts TorleLiaSdk on a plain Application against a fresh ComicServer and checks the rules of
 * EventManagerHolder.dbManager's event table. start clears the SDK holder and PrefsStore so each
 * test begins from nothing, then marks the first event handled and takes the network away so
 * inserted rows stay in the table. One test checks which rows queryTrackEventsByState returns and
 * in what order, one how trimTrackEvents and deleteOldestEvents cut the table, and one the install
 * flags in PrefsStore after a failed and then a successful upload.
 */
package com.torlelia.db

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.tracking.core.PrefsStore
import com.facebook.appevents.EventManagerHolder
import core.TorleLiaSdk
import db.EventInfo
import endpoint.UrlConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.SdkHolder
import server.ComicServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDbManagerRulesTest {

    private lateinit var server: ComicServer
    private val db get() = EventManagerHolder.dbManager

    @Before
    fun start() {
        // Clearing the holder makes init build a new SDK rather than reuse one from an earlier
        // test.
        state.IdentifierHolder.sdk = null
        PrefsStore.prefs = null
        PrefsStore.cache.clear()
        // Port 0 lets the system pick a free port; its URL reaches the SDK through the system
        // property set next.
        server = ComicServer.start(0)
        System.setProperty(UrlConfig.PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The init callback is ignored here.
        TorleLiaSdk.init(app, "test-app-key") {}
        // rows go to the table (not to the reporter as the first event after start does), and
        // without a network the batch-size upload does not start
        SdkHolder.state.firstEventHandled = true
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(UrlConfig.PROPERTY)
    }

    @Test
    fun batchesTakeWaitingAndFailedRowsMostImportantFirstThenNewest() {
        insert("a", state = 0, importance = 2, ts = 100)
        insert("b", state = 3, importance = 0, ts = 50)
        insert("c", state = 0, importance = 1, ts = 10)
        insert("d", state = 2, importance = 0, ts = 500)
        insert("e", state = 0, importance = 2, ts = 300)

        // the SDK's own start events may land in the table too
        val ours = setOf("a", "b", "c", "d", "e")
        // States 0 and 3 are taken and d (state 2) is left out; lower importance values come first
        // (b at 0, c at 1), and within importance 2 the newer e (ts 300) precedes a (ts 100).
        assertEquals(listOf("b", "c", "e", "a"), db.queryTrackEventsByState().map { it.trackEventName }.filter { it in ours })
    }

    @Test
    fun trimmingDropsSentRowsThenTheOldestPastTheLimit() {
        db.dbHelper.writableDatabase.run {
            beginTransaction()
            // Rows are written straight with SQL in one transaction, which keeps ten thousand
            // inserts quick.
            val insert = compileStatement("insert into se_track_event(eventId, ts, state, trackEventName) values (?, ?, ?, 'old')")
            // 10,001 waiting rows with ts 1 to 10,001, then three sent rows (state 2) further on.
            for (ts in 1..10_001) insert.run { bindString(1, "id$ts"); bindLong(2, ts.toLong()); bindLong(3, 0); executeInsert() }
            for (ts in 20_000..20_002) insert.run { bindString(1, "sent$ts"); bindLong(2, ts.toLong()); bindLong(3, 2); executeInsert() }
            insert.close()
            setTransactionSuccessful()
            endTransaction()
        }

        db.trimTrackEvents()
        // Trimming removes the three sent rows and the 100 oldest waiting ones, leaving 9,901 rows
        // from ts 101.
        assertEquals(9_901 to 101L, oldRows())

        db.deleteOldestEvents()
        // A second cut drops the next 100 oldest, leaving 9,801 rows from ts 201.
        assertEquals(9_801 to 201L, oldRows())
    }

    @Test
    fun installIsFlaggedWhenStoredAndWhenSentOrNot() {
        // With the server gone the install upload fails.
        server.stop()
        insert("_appInstall", state = 0, importance = 0, ts = System.currentTimeMillis())
        // install_insert is set as soon as the row is stored, before any upload.
        assertTrue(PrefsStore.getBoolean("install_insert", false))
        waitFor("install send failed") { PrefsStore.prefs.getInt("install_state", 0) == 102 }
        assertFalse(PrefsStore.getBoolean("install_send", true))

        server = ComicServer.start(0)
        System.setProperty(UrlConfig.PROPERTY, server.baseUrl())
        // The upload is started by hand once the new server is up, since nothing else retries it
        // here.
        core.EventDispatcher.instance.sendReportEvents()
        // the upload's thread sets the flag, then the state
        waitFor("install sent") { PrefsStore.prefs.getInt("install_state", 0) == 202 }
        assertTrue(PrefsStore.getBoolean("install_send", false))
    }

    /**
     * eventId and trackEventName are both the given name, so rows can be picked out by name.
     */
    private fun insert(name: String, state: Int, importance: Int, ts: Long) = db.insertTrackEvent(EventInfo().also {
        it.eventId = name
        it.eventData = "{}"
        it.trackEventName = name
        it.state = state
        it.importanceLevel = importance
        it.ts = ts
    })

    // count and oldest ts of the rows named "old", and no sent row left
    private fun oldRows(): Pair<Int, Long> = db.dbHelper.readableDatabase.run {
        // Each check of old rows also asserts that no sent row (state 2) is left.
        assertEquals(0, rawQuery("select count(*) from se_track_event where state = 2", null).use { it.moveToFirst(); it.getInt(0) })
        rawQuery("select count(*), min(ts) from se_track_event where trackEventName = 'old'", null).use {
            it.moveToFirst()
            it.getInt(0) to it.getLong(1)
        }
    }
}
