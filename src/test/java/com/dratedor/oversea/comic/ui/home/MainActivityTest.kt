package com.dratedor.oversea.comic.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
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
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.LocalServer
import testing.find
import testing.settle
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
        assertEquals(3, menu.size())
        assertNull(menu.findItem(R.id.nav_video_ic))
        assertNull(menu.findItem(R.id.nav_wait_free_ic))
    }

    @Test
    fun eachTabOpens() {
        val main = local.open(MainActivity::class.java)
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
            assertEquals(listOf(fragment), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }
    }

    @Test
    fun couponsAreRefreshedOnlyAfterMoreThanFiveSecondsInTheBackground() {
        val main = local.open(MainActivity::class.java)
        var refreshes = 0
        main.lifecycleScope.launch { main.couponViewModel.couponFlow.collect { refreshes++ } }
        settle()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val before = refreshes

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle()
        assertEquals(before, refreshes)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        Thread.sleep(5100)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle()
        assertEquals(before + 1, refreshes)
    }

    @Test
    fun anInviteCodeOnTheClipboardIsBoundOnceAndTheTipShows() {
        AppData.config = Config(inviteCodeList = listOf("WELCOME2024", "FRIEND88"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FRIEND88"))
        val main = local.open(MainActivity::class.java)
        main.onWindowFocusChanged(true)
        settle()
        val tip = find(main.window.decorView, InvitationCodeTipDialog::class.java)
        assertNotNull(tip)

        tip!!.dismiss()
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
        AppData.config = Config(version = Version(type = 2, content = "1.0.1"))
        val main = local.open(MainActivity::class.java)
        val dialog = find(main.window.decorView, CenterTipDialog::class.java)
        assertNotNull(dialog)
        assertEquals(View.GONE, dialog!!.popupImplView.findViewById<View>(R.id.tv_center_tip_cancel).visibility)
        assertFalse(dialog.popupInfo.isDismissOnBackPressed)
        dialog.popupImplView.findViewById<View>(R.id.tv_center_tip_confirm).performClick()
        assertTrue(main.isFinishing)
    }
}
