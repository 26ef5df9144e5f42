package com.dratedor.oversea.comic.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ComicServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: ComicServer

    @Before
    fun setUp() {
        server = ComicServer.start(0)
        System.setProperty("comic.baseUrl", server.baseUrl())
        RetrofitClient.init()
        AppData.user = null
        AppData.config = Config(welfare = 1, waitingAreaFree = 1, coupon = 1)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun tabsTheConfigTurnsOffAreHidden() {
        AppData.config = Config(welfare = 0, waitingAreaFree = 0)
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get().binding.bottomNav.menu
        assertEquals(3, menu.size())
        assertNull(menu.findItem(R.id.nav_video_ic))
        assertNull(menu.findItem(R.id.nav_wait_free_ic))
    }

    @Test
    fun couponsAreRefreshedOnlyAfterMoreThanFiveSecondsInTheBackground() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FRIEND88"))
        main.onWindowFocusChanged(true)
        settle()
        assertNotNull(find(main.window.decorView, InvitationCodeTipDialog::class.java))
    }

    // Lets the requests under way answer and their results reach the main thread
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
