/*
 * Runs the real application under Robolectric against a local comic server and checks that one
 * screen launch leaves the app, the activity stack, the database and the network client all
 * working. The server starts once for the class on a free port, and its address is published as a
 * system property before any activity is built. Both the server and the property are removed after
 * the last test.
 */
package com.dratedor.oversea.comic

import androidx.appcompat.app.AppCompatActivity
import app.settings.ActivityStack
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.database.DBManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
class AppTest {

    companion object {
        private lateinit var server: ComicServer

        // The setting must be there before the manifest's App starts
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server choose a free port, so the address is read back from the
            // server rather than fixed.
            server = ComicServer.start(0)
            System.setProperty("comic.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("comic.baseUrl")
        }
    }

    @Test
    fun appStartsNetworkDatabaseAndScreenTracking() = runBlocking {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertSame(activity, ActivityStack.topActivity())
        // Asking for the writable database makes it open; without this call isOpen could still be
        // false.
        DBManager.comicDatabase.openHelper.writableDatabase
        assertTrue(DBManager.comicDatabase.isOpen)
        // a guest sign-in answered by the server the setting names
        assertEquals(1, RetrofitClient.apiService.guestLogin().apiData().isTourist)
        // Closing here keeps the shared DBManager database from staying open into later tests in
        // the same process.
        DBManager.comicDatabase.close()
    }
}
