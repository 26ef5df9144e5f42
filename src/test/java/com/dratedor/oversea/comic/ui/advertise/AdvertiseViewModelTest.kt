package com.dratedor.oversea.comic.ui.advertise

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R
import com.tradplus.ads.open.TradPlusTestHooks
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
import server.ComicServer

/**
 * Unlocking a paid chapter in the reader by watching an ad (the pay dialog's ad button).
 */
@RunWith(RobolectricTestRunner::class)
class AdvertiseViewModelTest {

    private lateinit var server: ComicServer

    @Before
    fun start() {
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        RetrofitClient.init()
        AppData.deviceId = "test-device"
        AppData.adCount = AdCount()
        // without coupons the pay dialog shows no coupon countdown
        AppData.config = runBlocking { RetrofitClient.apiService.getConfig().apiData() }.copy(coupon = 0)
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
    }

    @After
    fun stop() {
        TradPlusTestHooks.setLoadFails(false)
        server.stop()
        System.clearProperty("comic.baseUrl")
    }

    @Test
    fun watchingTheAdUnlocksThePaidChapterAndTheCountDrops() {
        val before = runBlocking { RetrofitClient.apiService.getAdCount().apiData() }.surplusNum
        val activity = openPaidChapter()

        activity.payDialog.binding.tvAdUnlock.performClick()
        waitUntil { activity.pendingBuyChapter?.is_buy == 1 }

        assertEquals(before - 1, AppData.adCount.surplusNum)
        // the chapter is bought now: asking again takes no unlock
        val again = runBlocking { RetrofitClient.apiService.unlockChapterByAd(1, 104).apiData() }
        assertEquals(before - 1, again.surplusNum)
    }

    @Test
    fun anAdThatDoesNotLoadOffersTheRetryDialog() {
        TradPlusTestHooks.setLoadFails(true)
        val activity = openPaidChapter()

        activity.payDialog.binding.tvAdUnlock.performClick()
        val retry = activity.getString(R.string.app_comic_ad_load_fail_retry)
        waitUntil { find(activity.window.decorView, retry) != null }

        assertEquals(0, AppData.adCount.surplusNum)
    }

    // Comic 1's chapter 104 costs coins: the reader offers the pay dialog
    private fun openPaidChapter(): ReadActivity {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("comic_id", "1").putExtra("chapter_id", "104")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitUntil { activity.isPayDialogShown() }
        return activity
    }

    private fun ReadActivity.isPayDialogShown() =
        try {
            payDialog.isShow
        } catch (e: UninitializedPropertyAccessException) {
            false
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
