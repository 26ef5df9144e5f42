/*
 * Opens MainActivity with no user on the Mine tab, waits for the app to log in as a guest, then
 * taps the name to bring up LoginDialog and presses a sign-in button. The sign-in pages are
 * started for a result that Robolectric never delivers, so signInShowsTheServersUser hands the
 * started intent back itself and checks the header's name and gold row against refreshUser. Two
 * tests leave the privacy box unticked: one follows the prompt's links and OK, the other cancels
 * and checks that a later button starts nothing and the user stays a guest.
 */
package com.dratedor.oversea.comic.ui.user

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.mine.MineFragment
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.webview.WebViewActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.LoginDialog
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
import org.robolectric.Shadows.shadowOf
import testing.LocalServer
import testing.find
import testing.settle
import testing.waitFor

/** Signing in from the Mine tab: the login sheet, its privacy box, and the Google / Facebook stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Each test gets the rule's server, which the app signs in against.
     */
    @get:Rule val local = LocalServer()

    private lateinit var main: MainActivity
    private lateinit var mine: MineFragment

    @Before
    fun openMineAsGuest() {
        // With no user, opening MainActivity makes the app log in as a guest, which the wait below
        // confirms.
        AppData.user = null
        main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        waitFor("the guest") { AppData.user?.isTourist == 1 }
        // single() fails the test unless exactly one MineFragment is attached.
        mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The name matching the guest shows the fragment has bound the user, so the tap below
        // reaches a ready view.
        waitFor("the guest's name") { mine.binding.drawerTvName.text == AppData.user!!.userName }
    }

    /** Taps the name, ticks the privacy box when asked, then taps the sign-in button. */
    private fun tapLogin(button: Int, tickPrivacy: Boolean) {
        mine.binding.drawerTvName.performClick()
        settle()
        // The login sheet is found among the decor view's children; !! fails the test if it did
        // not open.
        val sheet = find(main.window.decorView, LoginDialog::class.java)!!
        if (tickPrivacy) sheet.popupImplView.findViewById<View>(R.id.iv_login_privacy).performClick()
        sheet.popupImplView.findViewById<View>(button).performClick()
        settle()
    }

    /** The sign-in page the stand-in opened answers with its account; the header then shows the server's user. */
    private fun signInShowsTheServersUser() {
        // A sign-in button is expected to start its page for a result; a null here fails the test.
        val page = shadowOf(main).nextStartedActivityForResult
        assertNotNull(page)
        // The page's own intent is sent back as the result data with RESULT_OK, which the app is
        // expected to accept as a signed-in answer.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, page.intent)
        waitFor("the signed-in user") { AppData.user?.isTourist == 0 }
        // Asked with the token the app now sends
        val held: User = runBlocking { RetrofitClient.apiService.refreshUser().apiData() }
        assertEquals(0, held.isTourist)
        waitFor("the header") { mine.binding.drawerTvName.text == held.userName }
        val gold = main.getString(R.string.app_comic_my_gold)
        // The gold row is found by its title among the button group's children; first() throws if
        // there is no such row.
        val row = (0 until mine.binding.drawerRvButtonGroup.childCount).map { mine.binding.drawerRvButtonGroup.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == gold }
        // The balance is compared as text, so the row must show the score with no formatting.
        assertEquals(held.score.toString(), row.findViewById<TextView>(R.id.tv_sub_title).text.toString())
    }

    @Test
    fun googleSignInShowsTheNameAndBalanceTheServerHolds() {
        tapLogin(R.id.ll_google_login, tickPrivacy = true)
        signInShowsTheServersUser()
    }

    @Test
    fun facebookSignInShowsTheNameAndBalanceTheServerHolds() {
        tapLogin(R.id.ll_facebook_login, tickPrivacy = true)
        signInShowsTheServersUser()
    }

    @Test
    fun thePrivacyPromptsLinksOpenTheirPagesAndOkSignsIn() {
        tapLogin(R.id.ll_google_login, tickPrivacy = false)
        // With the box unticked, the button brings up this prompt instead of a sign-in page.
        val terms = find(main.window.decorView, CenterTipDialog::class.java)!!
        val prompt = terms.popupImplView.findViewById<TextView>(R.id.tv_center_tip_sub_title)
        // Robolectric's text layout gives no place to each letter, so the links are pressed from the
        // keys (next link, then enter), through the same link handling that a tap goes through
        for (page in listOf("UserAgreement", "PrivacyPolicy")) {
            // Each pass moves to the next link and opens it, so the list order must follow the
            // order of the links in the prompt's text.
            for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER)) prompt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
            // The opened web page is told apart by its link extra containing the page's name.
            assertTrue(opened.getStringExtra("link")!!.contains(page))
        }
        // Confirming carries on with the Google sign-in that was asked for, so a result page is
        // expected next.
        terms.popupImplView.findViewById<View>(R.id.tv_center_tip_confirm).performClick()
        settle()
        signInShowsTheServersUser()
    }

    @Test
    fun aRefusedPrivacyBoxKeepsTheButtonsFromSigningIn() {
        tapLogin(R.id.ll_google_login, tickPrivacy = false)
        val terms = find(main.window.decorView, CenterTipDialog::class.java)!!
        // Cancel closes the prompt without ticking the box.
        terms.popupImplView.findViewById<View>(R.id.tv_center_tip_cancel).performClick()
        tapLogin(R.id.ll_facebook_login, tickPrivacy = false)
        settle()
        // No page started for a result and the user still a guest show the button was held back.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertEquals(1, AppData.user!!.isTourist)
    }
}
