/*
 * Robolectric tests of the reader on comic 1 against the local server's seed. Before each test the
 * database is initialised, the user is cleared, the server's config is fetched and a fixed device
 * id is set. signIn logs in a guest and sets auto-buy both on the server and on the local user
 * copy. open builds the reader intent with comic, chapter and enter_from extras, and pages reads
 * the reader list as ComicContent, whose id is the chapter id. The tests cover free pages, loading
 * neighbouring chapters, the catalog, the login, pay and auto-buy gates, history and the collect
 * offer on leaving, and chapter bounds.
 */
package com.dratedor.oversea.comic.ui.read

// Comic 1 of the server's seed: chapters 101-103 free, 104 (30 coins), 105 (30), 106 (40);
// a new user has 100 coins.

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog
import kf.ReadActivityCallback
import kf.RefreshListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.LocalServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ReadActivityTest {

    @get:Rule val local = LocalServer()

    @Before
    fun start() {
        // The database is set up before any reader opens; the history test reads rows back from
        // it.
        DBManager.init(RuntimeEnvironment.getApplication())
        // With no user, the reader acts for a guest; tests that need an account call signIn.
        AppData.user = null
        // the server's config, as the launcher keeps it: coupons on, so a new user holds the welcome coupon
        AppData.config = runBlocking { RetrofitClient.apiService.getConfig().apiData() }
        AppData.deviceId = "reader-test"
    }

    private fun open(chapterId: String): ReadActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "1").putExtra("chapter_id", chapterId).putExtra("enter_from", "test")
        return local.open(ReadActivity::class.java, intent)
    }

    /**
     * autoBuy is sent to the server, then copied into AppData.user, because the user returned by
     * guestLogin was fetched before that change.
     */
    private fun signIn(autoBuy: Int) = runBlocking {
        AppData.user = RetrofitClient.apiService.guestLogin().apiData()
        RetrofitClient.apiService.autoBuy(autoBuy.toString()).apiData()
        AppData.user = AppData.user!!.copy(autoBuy = autoBuy)
    }

    private fun pages(activity: ReadActivity) = activity.binding.readView.models.orEmpty().map { it as ComicContent }

    @Test
    fun freeChapterShowsItsPages() {
        val activity = open("101")
        waitFor { pages(activity).isNotEmpty() }
        // Chapter 101 has four pages, all tagged with its id.
        assertEquals(4, pages(activity).size)
        assertTrue(pages(activity).all { it.id == "101" })
        assertEquals("101", activity.currentChapter?.chapter_id)
    }

    @Test
    fun nextAndPreviousChapter() {
        val activity = open("102")
        waitFor { pages(activity).size == 4 }
        // onLoadMore appends the next chapter: 4 pages of 102 plus 4 of 103 make 8, with 103
        // starting at index 4.
        RefreshListener(activity).onLoadMore(activity.binding.smartRefreshLayout)
        waitFor { pages(activity).size == 8 }
        assertEquals("103", pages(activity)[4].id)
        // The read position is set to 0 before onRefresh, which then loads chapter 101.
        activity.onReadPositionChanged(0)
        RefreshListener(activity).onRefresh(activity.binding.smartRefreshLayout)
        waitFor { pages(activity).firstOrNull()?.id == "101" }
        // The refresh replaces the list: it ends with 101's 4 pages, not 12.
        assertEquals(4, pages(activity).size)
    }

    @Test
    fun catalogJumpsToChapter() {
        val activity = open("101")
        // the first chapter's pages are in before the jump, so they can't arrive after it
        waitFor { activity.catalogDialog!!.chapters.size == 6 && pages(activity).isNotEmpty() }
        // Tapping the chapter title opens the catalog; idling the looper shows it.
        activity.binding.includeReadController.tvChapterTopic.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.catalogDialog!!.popupImplView.findViewById<RecyclerView>(com.overseapo.rubmanga.R.id.rv_catalog)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Catalog position 2 is chapter 103.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { pages(activity).firstOrNull()?.id == "103" }
        // The catalog's checked mark moves to the chapter jumped to.
        assertEquals(2, activity.catalogDialog!!.chapters.indexOfFirst { it.checked })
    }

    @Test
    fun paidChapterAsGuestAsksToLogIn() {
        val activity = open("104")
        waitFor { activity.chapters != null }
        // Idling after the chapters load lets the gate show its dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // Chapter 104 costs coins and no one is signed in, so the login dialog shows and no pages
        // load.
        assertTrue(activity.loginDialog.isShow)
        assertTrue(pages(activity).isEmpty())
    }

    @Test
    fun autoBuyWithCoinsBuysAndShows() {
        signIn(autoBuy = 1)
        val activity = open("104")
        waitFor { pages(activity).isNotEmpty() }
        assertTrue(pages(activity).all { it.id == "104" })
        // Auto-buy spends 30 of the 100 coins, leaving 70.
        waitFor { AppData.user?.score == 70 }
    }

    @Test
    fun thePayDialogCountsTheCouponDownAndPaysWithCoins() {
        signIn(autoBuy = 0)
        val activity = open("104")
        // With auto-buy off, the pay dialog shows instead of pages.
        waitFor { activity.payDialog.isShow }
        assertTrue(activity.payDialog.productList.orEmpty().isNotEmpty())
        assertTrue(pages(activity).isEmpty())
        val countdown = activity.payDialog.binding.tvVipCouponCountdown
        val shown = countdown.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 2 s of looper time, the countdown is visible, contains a full-width comma, and its
        // text has changed.
        assertTrue(countdown.isShown && shown.contains("，") && countdown.text.toString() != shown)

        activity.payDialog.binding.tvUseCoinWithAd.performClick()
        waitFor { pages(activity).any { it.id == "104" } }
        // Paying with coins takes 30, and the score is read from the server through refreshUser
        // rather than from the local user.
        assertEquals(70, runBlocking { RetrofitClient.apiService.refreshUser().apiData() }.score)
    }

    @Test
    fun leavingSavesHistoryAndOffersCollect() {
        signIn(autoBuy = 0)
        val activity = open("102")
        waitFor { pages(activity).isNotEmpty() && activity.comic != null }
        // Reporting position 1 saves history; the wait polls the database until it has comic 1 at
        // chapter 102 for this user.
        activity.onReadPositionChanged(1)
        waitFor {
            runBlocking { DBManager.comicDatabase.createHistoryDao().getReadHistoryList(AppData.user!!.id) }
                .any { it.comicId == 1 && it.chapterId == "102" }
        }
        // This callback, made with 0 and invoked with null, is the leave path here: it adds a
        // ReadCollectDialog to the decor view and the activity does not finish.
        ReadActivityCallback(activity, 0).invoke(null)
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView as android.view.ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is ReadCollectDialog })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun gateBranches() {
        val activity = open("101")
        // Index 3 of the six chapters is 104, which costs 30 coins.
        waitFor { activity.chapters?.size == 6 }
        val chapters = activity.chapters!!
        assertTrue(activity.canReadChapter(chapters[0]))                       // free
        assertFalse(activity.canReadChapter(chapters[3]))                      // guest: login
        assertTrue(activity.loginDialog.isShow)
        signIn(autoBuy = 0)
        // A copy with is_buy 1 passes; the activity's own chapter list is not changed.
        assertTrue(activity.canReadChapter(chapters[3].copy(is_buy = 1)))      // bought
        AppData.user = AppData.user!!.copy(isVip = 1)
        assertTrue(activity.canReadChapter(chapters[3]))                       // VIP
        AppData.user = AppData.user!!.copy(isVip = 0, autoBuy = 1, score = 10)
        assertFalse(activity.canReadChapter(chapters[3]))                      // auto-buy, too few coins: pay dialog
        waitFor { activity.payDialog.isShow }
        AppData.user = AppData.user!!.copy(score = 100)
        // canReadChapter still returns false while auto-buy runs; the bought chapter's pages
        // arrive afterwards.
        assertFalse(activity.canReadChapter(chapters[3]))                      // auto-buy with coins: bought
        waitFor { pages(activity).any { it.id == "104" } }
    }

    @Test
    fun chapterBounds() {
        val activity = open("101")
        waitFor { pages(activity).isNotEmpty() && activity.catalogDialog!!.chapters.isNotEmpty() }
        // 101 is the first chapter, so it has no previous chapter.
        assertNull(activity.previousChapter())
        assertEquals("102", activity.nextChapter()?.chapter_id)
        activity.loadChapter(activity.chapters!![2], false)
        waitFor { pages(activity).firstOrNull()?.id == "103" }
        assertEquals("102", activity.previousChapter()?.chapter_id)
        // Changing only currentContent's id to 106 moves both bounds, so next and previous are
        // worked out from the current content's chapter id: 106 is last, and 105 comes before it.
        activity.currentContent = activity.currentContent!!.copy(id = "106")
        assertNull(activity.nextChapter())
        assertEquals("105", activity.previousChapter()?.chapter_id)
    }
}
