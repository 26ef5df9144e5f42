/*
 * Robolectric tests of the launch screen against the local server. Before each test AppData.config
 * is cleared. Each test opens LauncherActivity and uses nextActivity to poll for the activity it
 * starts. The tests cover the privacy agreement dialog on a first launch and skipping it once
 * consent is saved. They also cover falling back to the config saved in preferences when the
 * server cannot be reached, and a separate guest, with its own gold, for each ANDROID_ID, read
 * from the Mine tab.
 */
package com.dratedor.oversea.comic.ui.launcher

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.mine.MineFragment
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.google.gson.Gson
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.PreferenceStore
import testing.LocalServer
import testing.find
import testing.mineRow
import testing.settle
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule val local = LocalServer()

    /**
     * Clearing the config means the checks on AppData.config see only what this launch loaded.
     */
    @Before
    fun setUp() {
        AppData.config = null
    }

    @Test
    fun firstLaunchAsksForThePrivacyAgreementThenOpensTheMainScreen() {
        val launcher = local.open(LauncherActivity::class.java)
        val dialog = find(launcher.window.decorView, CenterTipDialog::class.java)
        assertNotNull(dialog)
        // With the dialog open and pending work run, no activity has started: nothing opens before
        // consent.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(launcher).nextStartedActivity)

        dialog!!.popupImplView.findViewById<View>(R.id.tv_center_tip_confirm).performClick()
        val next = nextActivity(launcher)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Consent is saved under s_app_is_agree_privacy; false is the value get falls back to.
        assertTrue(PreferenceStore.get(false, "s_app_is_agree_privacy") as Boolean)
        // welfare 1 is the server's config, loaded once consent is given.
        assertEquals(1, AppData.config!!.welfare)

        // The seed's config allows every tab
        val main = local.open(MainActivity::class.java, next)
        // All five bottom navigation items are present.
        assertEquals(5, main.binding.bottomNav.menu.size())
    }

    @Test
    fun aSecondLaunchSkipsTheAgreement() {
        // Saved consent stands in for an earlier first launch.
        PreferenceStore.save(true, "s_app_is_agree_privacy")
        val launcher = local.open(LauncherActivity::class.java)
        assertNull(find(launcher.window.decorView, CenterTipDialog::class.java))
        assertEquals(MainActivity::class.java.name, nextActivity(launcher)!!.component!!.className)
        // The launcher still loads a config on this path.
        assertNotNull(AppData.config)
    }

    @Test
    fun withTheServerDownTheSavedConfigIsUsed() {
        PreferenceStore.save(true, "s_app_is_agree_privacy")
        // The saved config has welfare 0 while the server's has 1, so reading welfare later shows
        // which one was used.
        PreferenceStore.save(Gson().toJson(Config(welfare = 0)), "s_app_config")
        // Nothing listens on port 1
        System.setProperty("comic.baseUrl", "http://127.0.0.1:1/")
        RetrofitClient.init()
        val launcher = local.open(LauncherActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextActivity(launcher)!!.component!!.className)
        // welfare 0 comes from the saved config, since nothing answers at that address.
        assertEquals(0, AppData.config!!.welfare)
    }

    @Test
    fun eachDeviceIsAGuestOfItsOwnWithItsOwnGold() {
        // The first device becomes guest 10001 with 100 gold.
        assertEquals("Guest 10001" to "100", install("android-id-a"))
        runBlocking { RetrofitClient.apiService.checkIn().apiData() } // this guest checks in: 10 gold more
        // A second device gets a new guest with the starting 100 gold, not the first guest's 110.
        assertEquals("Guest 10002" to "100", install("android-id-b"))
        // the first device once more: its guest, with its gold
        assertEquals("Guest 10001" to "110", install("android-id-a"))
    }

    // A fresh install started on a device with this ANDROID_ID, the privacy agreed: the guest's name
    // and gold on Mine
    private fun install(androidId: String): Pair<String, String> {
        val app = RuntimeEnvironment.getApplication()
        // Clearing app_preferences makes this launch act as a fresh install: there is no saved
        // consent, so the dialog shows and is confirmed below.
        app.getSharedPreferences("app_preferences", 0).edit().clear().commit()
        // The user is cleared so the wait below sees only the guest this launch signs in.
        AppData.user = null
        // The id is written before the application's onCreate runs again, so startup sees this
        // device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        app.onCreate()
        val launcher = local.open(LauncherActivity::class.java)
        // The !! fails the test if the agreement dialog did not show.
        find(launcher.window.decorView, CenterTipDialog::class.java)!!.popupImplView
            .findViewById<View>(R.id.tv_center_tip_confirm).performClick()
        val main = local.open(MainActivity::class.java, nextActivity(launcher))
        waitFor("the guest") { AppData.user != null }
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Laid out 4000 tall so every row of the Mine list gets a view holder.
        val rows = mine.binding.drawerRvButtonGroup.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val gold = mineRow(rows, main.getString(R.string.app_comic_my_gold))
        // Returns the header name and the gold row's subtitle text.
        return mine.binding.drawerTvName.text.toString() to gold.findViewById<TextView>(R.id.tv_sub_title).text.toString()
    }

    /**
     * Polls up to 100 rounds, 50 ms apart, about 5 seconds in all. Each round runs pending
     * main-looper work and returns the next started intent if there is one; otherwise it sleeps so
     * background requests can answer. It returns null after the last round.
     */
    private fun nextActivity(activity: Activity): Intent? {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
