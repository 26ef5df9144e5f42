/*
 * Opens the reader on a coin-priced chapter against the local server, taps the pay dialog's ad
 * button and checks both outcomes. When the ad loads, chapter 104 joins the reader's list and the
 * ad count drops by one. When the load fails, the retry text appears and the count does not
 * change. Setup fills AppData with the server's config and a guest user before any screen opens.
 * After each test the ad library's hook is reset, so a failing setting does not carry into the
 * next test.
 */
package com.dratedor.oversea.comic.ui.advertise

import android.content.Intent
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R
import com.tradplus.ads.open.TradPlusTestHooks
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LocalServer
import testing.findText
import testing.waitFor

/**
 * Unlocking a paid chapter in the reader by watching an ad (the pay dialog's ad button).
 */
@RunWith(RobolectricTestRunner::class)
class AdvertiseViewModelTest {

    @get:Rule val local = LocalServer()

    @Before
    fun start() {
        AppData.deviceId = "test-device"
        // A fresh AdCount resets the shared count. The failed-load test expects it to still hold
        // 0, its starting value.
        AppData.adCount = AdCount()
        // the server's config: a new user holds the welcome coupon, so the pay dialog counts it down
        AppData.config = runBlocking { RetrofitClient.apiService.getConfig().apiData() }
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
    }

    @After
    fun stop() {
        TradPlusTestHooks.setLoadFails(false)
    }

    @Test
    fun watchingTheAdUnlocksThePaidChapterAndTheCountDrops() {
        // The count is read from the server before the screen opens, so after exactly one unlock
        // the expected value is before - 1.
        val before = runBlocking { RetrofitClient.apiService.getAdCount().apiData() }.surplusNum
        val activity = openPaidChapter()

        activity.payDialog.binding.tvAdUnlock.performClick()
        // The chapter counts as unlocked once a ComicContent with id "104" appears in the reader's
        // list. Waiting for it makes sure the unlock has finished before the counts are compared.
        waitFor { activity.binding.readView.models.orEmpty().any { (it as ComicContent).id == "104" } }

        // The local count must show the single unlock just made.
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
        waitFor { findText(activity.window.decorView, retry) != null }

        // With the load failing, no unlock is made, so the count stays at the 0 set in start().
        assertEquals(0, AppData.adCount.surplusNum)
    }

    // Comic 1's chapter 104 costs coins: the reader offers the pay dialog
    private fun openPaidChapter(): ReadActivity {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("comic_id", "1").putExtra("chapter_id", "104")
        val activity = local.open(ReadActivity::class.java, intent)
        // The pay dialog appears only after the reader has loaded the chapter, so the test polls
        // for it instead of checking at once.
        waitFor { activity.isPayDialogShown() }
        return activity
    }

    /**
     * payDialog is a lateinit property. Reading it before the reader creates it throws, and that
     * case counts here as not shown.
     */
    private fun ReadActivity.isPayDialogShown() =
        try {
            payDialog.isShow
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
}
