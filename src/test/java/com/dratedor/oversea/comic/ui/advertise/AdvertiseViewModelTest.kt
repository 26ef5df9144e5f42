package com.dratedor.oversea.comic.ui.advertise

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.AdCount
import com.tradplus.ads.open.TradPlusTestHooks
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertiseViewModelTest {

    private lateinit var server: ComicServer
    private lateinit var activity: Activity
    private val viewModel = AdvertiseViewModel(AdvertiseRepository())

    @Before
    fun start() {
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        RetrofitClient.init()
        AppData.deviceId = "test-device"
        AppData.adCount = AdCount()
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.loadAd(1, "interstitial")
        waitUntil { AppData.adCount.surplusNum > 0 }
    }

    @After
    fun stop() {
        TradPlusTestHooks.setLoadFails(false)
        server.stop()
        System.clearProperty("comic.baseUrl")
    }

    @Test
    fun watchingTheAdUnlocksThePaidChapterAndTheCountDrops() {
        val before = AppData.adCount.surplusNum
        var unlocked = false
        viewModel.viewModelScope.launch { viewModel.isUpdateAdListDatabase.collect { unlocked = it } }

        // comic 1, chapter 104 costs coins
        viewModel.unlockChapterByAd(activity, 1, 104)
        waitUntil { unlocked }

        assertEquals(before - 1, AppData.adCount.surplusNum)
        // the chapter is bought now: asking again takes no unlock
        val again = runBlocking { RetrofitClient.apiService.unlockChapterByAd(1, 104).apiData() }
        assertEquals(AppData.adCount.surplusNum, again.surplusNum)
    }

    @Test
    fun anAdThatDoesNotLoadIsToldAndUnlocksNothing() {
        TradPlusTestHooks.setLoadFails(true)
        val before = AppData.adCount.surplusNum
        val failures = ArrayList<String>()
        viewModel.viewModelScope.launch { viewModel.adLoadFailEvent.collect { failures.add(it) } }

        viewModel.unlockChapterByAd(activity, 1, 104)
        waitUntil { failures.isNotEmpty() }

        assertEquals(before, AppData.adCount.surplusNum)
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
