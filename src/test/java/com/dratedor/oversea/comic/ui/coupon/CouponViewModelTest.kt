package com.dratedor.oversea.comic.ui.coupon

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Coupon
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CouponViewModelTest {

    private lateinit var server: ComicServer
    private val viewModel = CouponViewModel(CouponRepository())
    private val floats = ArrayList<Coupon?>()
    private val dialogs = ArrayList<Coupon?>()

    @Before
    fun start() {
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        RetrofitClient.init()
        AppData.deviceId = "test-device"
        AppData.config = Config(coupon = 1)
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
        viewModel.viewModelScope.launch { viewModel.couponFlow.collect { floats.add(it) } }
        viewModel.viewModelScope.launch { viewModel.couponDialogFlow.collect { dialogs.add(it) } }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("comic.baseUrl")
    }

    @Test
    fun aSignedInUserGetsTheCouponDialogOnceAndItsCountdown() {
        viewModel.refreshCoupons(false)
        waitUntil { floats.size == 1 }
        assertEquals("1", floats[0]!!.type)
        assertTrue(floats[0]!!.remainTime > 0)
        assertEquals(1, dialogs.size)

        // a later refresh keeps the float but does not offer the coupon again
        viewModel.refreshCoupons(false)
        waitUntil { floats.size == 2 }
        assertTrue(floats[1]!!.remainTime > 0)
        assertEquals(1, dialogs.size)
    }

    @Test
    fun vipUsersAndAConfigWithoutCouponsGetNone() {
        AppData.user = AppData.user!!.copy(isVip = 1)
        viewModel.refreshCoupons(true)
        waitUntil { floats.size == 1 }
        assertNull(floats[0])

        AppData.user = AppData.user!!.copy(isVip = 0)
        AppData.config = Config(coupon = 0)
        viewModel.refreshCoupons(true)
        waitUntil { floats.size == 2 }
        assertNull(floats[1])
        assertTrue(dialogs.isEmpty())
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
