package com.dratedor.oversea.comic.ui.coupon

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.overseapo.rubmanga.R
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
import org.robolectric.Robolectric
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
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
    fun aSignedInUserGetsTheCouponDialogClaimsItAndItsCountdownShows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val get = main.getString(R.string.app_comic_coupon_get)
        waitUntil { find(main.window.decorView, get) != null }

        find(main.window.decorView, get)!!.performClick()
        waitUntil { shadowOf(main).nextStartedActivity?.component?.className == VipActivity::class.java.name }
        // the float counts the coupon's time down (hh:mm:ss)
        waitUntil { main.couponFloatView.textView.isShown }
        assertTrue(main.couponFloatView.textView.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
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

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        var met = condition()
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            met = condition()
        }
        assertTrue("timed out", met)
    }
}
