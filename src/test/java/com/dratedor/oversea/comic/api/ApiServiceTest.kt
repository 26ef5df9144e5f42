/*
 * Checks that the network client attaches the signed-in user to each request. With no user the
 * refresh call is refused with 401; after the guest from guestLogin is stored in AppData, the same
 * call returns that guest. Each test gets its own server and a fresh client.
 */
package com.dratedor.oversea.comic.api

import android.app.Application
import be.AppData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    private lateinit var server: ComicServer

    @Before
    fun start() {
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        // Called after the base URL property is set, because each test's server listens on a
        // different port.
        RetrofitClient.init()
        // Clearing the user first means the opening call goes out with no user, whatever an
        // earlier test left in the shared AppData.
        AppData.user = null
        AppData.deviceId = "test-device"
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("comic.baseUrl")
    }

    @Test
    fun signedInUserIsSentWithEveryCall() = runBlocking {
        // refreshUser answers for the user whose token the interceptor sends
        try {
            RetrofitClient.apiService.refreshUser().apiData()
            fail("a call without a signed-in user must fail")
        } catch (e: ApiException) {
            // ApiException carries the HTTP status the server answered, which is 401 for a call
            // made without a user.
            assertEquals(401, e.code)
        }

        val guest = RetrofitClient.apiService.guestLogin().apiData()
        AppData.user = guest
        val user = RetrofitClient.apiService.refreshUser().apiData()

        assertEquals(guest.id, user.id)
        assertEquals(1, user.isTourist)
    }
}
