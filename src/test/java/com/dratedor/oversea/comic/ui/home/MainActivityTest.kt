/*
 * Tests the main screen against the local server. It covers which bottom tabs the config shows,
 * that each tab shows exactly its own fragment, and coupon refresh after a long enough stay in the
 * background. It also covers binding a clipboard invite code once, the exit-retention dialog on
 * back, a forced update that cannot be dismissed, and the next-day gold flow across several
 * launches. setUp signs out and enables welfare, the wait-free area and coupons. Tests that need
 * another config replace AppData.config before opening the screen. Two helpers start the app
 * through its launcher and read the gold balance shown on Mine.
 */
package com.dratedor.oversea.comic.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.home.HotFragment
import app.mine.MineFragment
import app.ui.home.WaitFreeFragment
import be.AppData
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Version
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldGetDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldTipDialog
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.LocalServer
import testing.find
import testing.settle
import testing.waitFor
import shelf.ShelfFragment
import video.VideoFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val local = LocalServer()

    @Before
    fun setUp() {
        AppData.user = null
        AppData.config = Config(welfare = 1, waitingAreaFree = 1, coupon = 1)
    }

    @Test
    fun tabsTheConfigTurnsOffAreHidden() {
        AppData.config = Config(welfare = 0, waitingAreaFree = 0)
        val menu = local.open(MainActivity::class.java).binding.bottomNav.menu
        // With welfare and waitingAreaFree off, the video and wait-free tabs are gone, leaving 3
        // of the five tabs that eachTabOpens visits.
        assertEquals(3, menu.size())
        assertNull(menu.findItem(R.id.nav_video_ic))
        assertNull(menu.findItem(R.id.nav_wait_free_ic))
    }

    @Test
    fun eachTabOpens() {
        val main = local.open(MainActivity::class.java)
        // linkedMapOf keeps this order, so the tabs are selected one after another as listed.
        val tabs = linkedMapOf(
            R.id.nav_shelf_ic to ShelfFragment::class.java,
            R.id.nav_wait_free_ic to WaitFreeFragment::class.java,
            R.id.nav_video_ic to VideoFragment::class.java,
            R.id.nav_mine_ic to MineFragment::class.java,
            R.id.nav_home_ic to HotFragment::class.java,
        )
        for ((id, fragment) in tabs) {
            main.binding.bottomNav.selectedItemId = id
            settle()
            // Exactly one fragment may be visible after each switch; a tab left visible from
            // before would make the lists differ.
            assertEquals(listOf(fragment), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }
    }

    @Test
    fun couponsAreRefreshedOnlyAfterMoreThanFiveSecondsInTheBackground() {
        val main = local.open(MainActivity::class.java)
        var refreshes = 0
        // Every couponFlow emission is counted, so any refresh raises the number.
        main.lifecycleScope.launch { main.couponViewModel.couponFlow.collect { refreshes++ } }
        settle()
        // The process lifecycle is driven by hand; as a LifecycleRegistry it accepts the start and
        // stop events the test sends.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The baseline is taken after the first start, so refreshes from the launch itself are not
        // counted.
        val before = refreshes

        // A stop followed at once by a start is well under five seconds, so no refresh may happen.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle()
        assertEquals(before, refreshes)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // 5100 ms passes the five-second mark by 100 ms, so exactly one refresh must follow the
        // next start.
        Thread.sleep(5100)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle()
        assertEquals(before + 1, refreshes)

        // a closed main screen no longer listens to the process
        val observers = process.observerCount
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertEquals(observers, process.observerCount)
    }

    @Test
    fun anInviteCodeOnTheClipboardIsBoundOnceAndTheTipShows() {
        // The clipboard text matches one of the config's two codes, so the screen should treat it
        // as an invite.
        AppData.config = Config(inviteCodeList = listOf("WELCOME2024", "FRIEND88"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FRIEND88"))
        val main = local.open(MainActivity::class.java)
        // The clipboard is checked when the window gains focus, so the test triggers that callback
        // directly.
        main.onWindowFocusChanged(true)
        settle()
        val tip = find(main.window.decorView, InvitationCodeTipDialog::class.java)
        assertNotNull(tip)

        tip!!.dismiss()
        // A second focus after dismissing must not show the tip again, because the code is bound
        // only once.
        main.onWindowFocusChanged(true)
        settle()
        assertNull(find(main.window.decorView, InvitationCodeTipDialog::class.java))
    }

    @Test
    fun backOffersTheExitRetentionDialogAndQuitCloses() {
        val main = local.open(MainActivity::class.java)
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        val dialog = find(main.window.decorView, ExitRetentionDialog::class.java)
        assertNotNull(dialog)
        assertFalse(main.isFinishing)
        dialog!!.popupImplView.findViewById<View>(R.id.tv_retain_quit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // A version of type 2 gives the kind of update this test treats as forced: cancel hidden,
        // back ignored, and confirm finishing the screen.
        AppData.config = Config(version = Version(type = 2, content = "1.0.1"))
        val main = local.open(MainActivity::class.java)
        val dialog = find(main.window.decorView, CenterTipDialog::class.java)
        assertNotNull(dialog)
        assertEquals(View.GONE, dialog!!.popupImplView.findViewById<View>(R.id.tv_center_tip_cancel).visibility)
        assertFalse(dialog.popupInfo.isDismissOnBackPressed)
        dialog.popupImplView.findViewById<View>(R.id.tv_center_tip_confirm).performClick()
        assertTrue(main.isFinishing)
    }

    /** Starts the app from its launcher (agreeing to the privacy prompt when asked) and opens the main screen it starts. */
    private fun start(): MainActivity {
        val launcher = local.open(LauncherActivity::class.java)
        // The privacy prompt uses the same confirm id; it is tapped only when shown, so launches
        // without the prompt also pass.
        launcher.window.decorView.findViewById<View>(R.id.tv_center_tip_confirm)?.takeIf { it.isShown }?.performClick()
        var next: Intent? = null
        // The intent is captured into next while it is read, because nextStartedActivity removes
        // it from the queue.
        waitFor("the main screen") { shadowOf(launcher).nextStartedActivity?.also { next = it } != null }
        return local.open(MainActivity::class.java, next)
    }

    /** The balance Mine's gold row shows. */
    private fun mineGold(main: MainActivity): String? {
        // single() requires exactly one MineFragment to be attached when the row is read.
        val rows = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.drawerRvButtonGroup
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title).text == main.getString(R.string.app_comic_my_gold) }
            ?.findViewById<TextView>(R.id.tv_sub_title)?.text?.toString()
    }

    @Test
    fun aNewUserSeesTheNextDayGoldTipOnceThenTheGoldOnTheNextDayOnce() {
        // The first launch as a new user shows the tip, and confirming it must close it.
        var main = start()
        waitFor("the tip") { find(main.window.decorView, NextDayGoldTipDialog::class.java) != null }
        find(main.window.decorView, NextDayGoldTipDialog::class.java)!!.popupImplView.findViewById<View>(R.id.tv_gold_tip_confirm).performClick()
        assertNull(find(main.window.decorView, NextDayGoldTipDialog::class.java))

        // A second launch on the same day must show neither the tip nor the gold; its balance is
        // the baseline.
        main = start()
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        waitFor("the balance") { mineGold(main) != null }
        val before = mineGold(main)!!.toInt()
        assertNull(find(main.window.decorView, NextDayGoldTipDialog::class.java))
        assertNull(find(main.window.decorView, NextDayGoldGetDialog::class.java))

        // Moving the server's store one day ahead makes the next launch count as the next day.
        local.server.store().advanceDays(1)
        main = start()
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        waitFor("the next-day gold") { find(main.window.decorView, NextDayGoldGetDialog::class.java) != null }
        val got = find(main.window.decorView, NextDayGoldGetDialog::class.java)!!
        // Text such as "+50" becomes 50 once the plus is dropped, and the balance must rise by
        // that amount.
        val gold = got.binding.tvText.text.toString().removePrefix("+").toInt()
        assertTrue(gold > 0)
        waitFor("the balance with the gold") { mineGold(main) == (before + gold).toString() }
        got.popupImplView.findViewById<View>(R.id.tv_gold_get_confirm).performClick()
        assertNull(find(main.window.decorView, NextDayGoldGetDialog::class.java))

        // A fourth launch must show neither dialog again, because the gold is given only once.
        main = start()
        settle()
        assertNull(find(main.window.decorView, NextDayGoldTipDialog::class.java))
        assertNull(find(main.window.decorView, NextDayGoldGetDialog::class.java))
    }
}
