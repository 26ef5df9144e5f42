/*
 * Sends events from Analytics through TorleLiaSdk to a ComicServer on a free port and reads both
 * ends: the server's recorded requests and the SDK's se_track_event table. Each test resets the
 * SDK holder and PrefsStore and points UrlConfig at the new server before init, whose callback
 * must get 0. The first event after start is sent straight away; later ones are stored with state
 * 0, and once 30 rows wait the batch is uploaded and each row marked 2. With the server down the
 * batch rows are marked 3, and the next event after a server is back sends them again.
 */
package core

import analytics.Analytics
import android.app.Application
import app.tracking.core.PrefsStore
import com.facebook.appevents.EventManagerHolder
import endpoint.UrlConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ComicServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorleLiaPipelineTest {

    private lateinit var server: ComicServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // a fresh SDK for each test's application
        state.IdentifierHolder.sdk = null
        PrefsStore.prefs = null
        PrefsStore.cache.clear()
        server = ComicServer.start(0)
        System.setProperty(UrlConfig.PROPERTY, server.baseUrl())
        // The init callback asserts the code 0 it is handed.
        TorleLiaSdk.init(app, "test-app-key") { assertEquals(0, it) }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(UrlConfig.PROPERTY)
    }

    @Test
    fun trackedEventsAreStoredThenUploadedPastTheBatchSize() {
        // the first event after start goes straight to the server; attribution is asked once before it
        Analytics.trackTabClick(app, mapOf("homeClick" to "showSuccess"))
        waitFor("first event sent") { reports().size == 1 }
        // Attribution was requested exactly once by the time the first event arrived.
        assertEquals(1, received("receiver/api/sdk/attr").size)
        // Each report body is a JSON array of events; the first event carries the tracked key as
        // _event_name.
        assertEquals("homeClick", reports()[0].getJSONObject(0).getString("_event_name"))

        Analytics.trackPageShow(app, mapOf("readPageShow" to "showSuccess", "comicId" to "7"), false)
        waitFor("event stored") { rows().any { it.first == "readPageShow" } }
        val payload = JSONObject(storedData("readPageShow"))
        assertEquals("test-app-key", payload.getString("_appkey"))
        assertEquals("7", payload.getJSONObject("custom_properties").getString("comicId"))
        // State 0 marks a row stored and waiting.
        assertEquals(0, rows().first { it.first == "readPageShow" }.second)

        // with 30 rows waiting (the start-up delete notice among them) the batch goes up and is marked sent
        waitFor("delete notice stored") { rows().size == 2 }
        // Two rows plus 28 clicks make the 30 at which the batch goes up.
        repeat(28) { Analytics.trackClick(app, mapOf("coin_$it" to "clickCoin")) }
        waitFor("batch sent") { rows().size == 30 && rows().all { it.second == 2 } }
        // The last report carries all 30 rows in one request.
        assertEquals(30, reports().last().length())
    }

    @Test
    fun failedUploadIsMarkedFailedAndRetried() {
        Analytics.logEvent(app, mapOf("vipPageShow" to "showSuccess"), true)
        waitFor("first event sent") { reports().size == 1 && rows().size == 1 }
        server.stop()
        // 29 more events with the server down bring the table to 30, which starts an upload that
        // fails.
        repeat(29) { Analytics.track(app, mapOf("payClick_$it" to "click")) }
        waitFor("batch failed") { rows().size == 30 && rows().all { it.second == 3 } }

        server = ComicServer.start(0)
        System.setProperty(UrlConfig.PROPERTY, server.baseUrl())
        Analytics.track(app, mapOf("paySuccessShow" to "showSuccess"))
        // One more event with the server back sends all 31 rows together and marks each 2.
        waitFor("batch sent again") { rows().size == 31 && rows().all { it.second == 2 } }
        assertEquals(31, reports().last().length())
        // The attribution answer fetched at start is kept in PrefsStore.
        assertTrue(PrefsStore.getString("attribution").isNotEmpty())
    }

    /**
     * The recorded list is copied first, since the server may still be appending to it while the
     * filter runs.
     */
    private fun received(path: String) = ArrayList(server.store().analytics).filter { it["path"].asString == path }

    private fun reports() = received("datareceiver/receive/v1/api").map { JSONArray(it["body"].asString) }

    private fun rows(): List<Pair<String, Int>> =
        EventManagerHolder.dbManager.dbHelper.readableDatabase
            .rawQuery("select trackEventName, state from se_track_event", null).use { c ->
                buildList { while (c.moveToNext()) add(c.getString(0) to c.getInt(1)) }
            }

    private fun storedData(name: String): String =
        EventManagerHolder.dbManager.dbHelper.readableDatabase
            .rawQuery("select eventData from se_track_event where trackEventName = ?", arrayOf(name)).use {
                it.moveToFirst()
                it.getString(0)
            }
}
