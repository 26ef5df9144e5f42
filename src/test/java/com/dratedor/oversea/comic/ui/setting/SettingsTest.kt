/*
 * Robolectric tests of screens reached from the Mine tab, run against the local server with a user
 * signed in through Google login with a new token each time. The helpers open MainActivity, switch
 * to Mine, tap a row found by its model's text, and follow each started intent with next, which
 * checks the target class and opens it through the rule. confirm taps a button of the
 * CenterTipDialog in the window. The tests check logout, cache clearing, account bindings and
 * deletion, a language switch that holds across a restart, and the payment feedback form, reading
 * what reached the server from its store. After each test the language is set back to English.
 */
package com.dratedor.oversea.comic.ui.setting

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mine.MineFragment
import be.AppData
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.adapter.MineButton
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityActivity
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.pay.feedback.FeedbackActivity
import com.dratedor.pay.feedback.FeedbackSuccessActivity
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore
import testing.LocalServer
import testing.find
import testing.findText
import testing.settle
import testing.waitFor
import java.io.File

/** Settings, account security, delete account, language and payment feedback, opened from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val local = LocalServer()

    @Before
    fun signIn() = runBlocking {
        // nanoTime gives a different token on each run of this setup.
        AppData.user = RetrofitClient.apiService.googleLogin("g-" + System.nanoTime()).apiData()
        // The LiveData gets the same user, so screens observing it see the signed-in user.
        AppData.userLiveData.value = AppData.user
    }

    // The screen the activity started last, opened as the system would
    private inline fun <reified T : Activity> Activity.next(): T {
        // Takes the last started intent; a null intent or a different class fails here.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return local.open(T::class.java, intent)
    }

    // Taps the list's row whose model shows this text; rowId is the row's clickable root
    private fun tap(list: RecyclerView, text: String, rowId: Int) {
        list.measure(0, 0)
        // Laid out 4000 tall so every row in the list gets a view holder.
        list.layout(0, 0, 1080, 4000)
        // Rows are matched on MineButton or SettingButton titles; any other model is cast to
        // SwitchLanguage and matched on its language, so a different model type throws. No match
        // gives -1, and the view holder lookup then fails at !!.
        val position = list.models!!.indexOfFirst { when (it) {
            is MineButton -> it.title; is SettingButton -> it.title; else -> (it as SwitchLanguage).language } == text }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(rowId).performClick()
    }

    private inline fun <reified T : Activity> openFromMine(title: Int): T {
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        tap(MineFragment.requireBinding(mine).drawerRvButtonGroup, main.getString(title), R.id.item_mine_button_root)
        return main.next()
    }

    /**
     * The default taps confirm; passing tv_center_tip_cancel declines instead.
     */
    private fun Activity.confirm(tap: Int = R.id.tv_center_tip_confirm) =
        find(window.decorView, CenterTipDialog::class.java)!!.popupImplView.findViewById<View>(tap).performClick()

    @Test
    fun settingsOpenFromMineAndLogoutTurnsTheHeaderToGuest() {
        val settings = openFromMine<SettingActivity>(R.string.app_comic_setting)
        // The settings header shows the signed-in user's name and a non-blank id number.
        assertEquals(AppData.user!!.userName, settings.binding.tvSettingUserName.text.toString())
        assertTrue(AppData.user!!.idNumber.isNotBlank())
        assertEquals(AppData.user!!.idNumber, settings.binding.tvIdNumber.text.toString())
        assertTrue(settings.binding.tvSettingLogout.isShown)

        settings.binding.tvSettingLogout.performClick()
        settings.confirm()
        // The sign-out is awaited because AppData.user is cleared asynchronously after the
        // confirm.
        waitFor("the sign-out") { AppData.user == null }
        settle()
        // After logout the header shows the not-logged-in text and hides the logout button.
        assertEquals(settings.getString(R.string.app_comic_unlogin), settings.binding.tvSettingUserName.text.toString())
        assertFalse(settings.binding.tvSettingLogout.isShown)
    }

    @Test
    fun clearingTheCacheDropsItsSizeToZero() {
        val app = RuntimeEnvironment.getApplication()
        // 2 shl 20 is 2,097,152 bytes, or 2 MiB, which the cache row shows as "2.0MB".
        File(app.cacheDir, "pages/1.jpg").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2 shl 20))
        val settings = openFromMine<SettingActivity>(R.string.app_comic_setting)
        // A lambda, so each call reads row 1 again and sees the model after clearing.
        val row = { settings.binding.rvSetting.models!![1] as SettingButton }
        assertEquals("2.0MB", row().subTitle)

        tap(settings.binding.rvSetting, settings.getString(R.string.app_comic_clear_cache), R.id.item_setting_button_root)
        settings.confirm()
        // After the confirm the row reads "0K", and cacheDir has no entries left, so the pages
        // folder is removed too.
        assertEquals("0K", row().subTitle)
        assertTrue(app.cacheDir.listFiles()!!.isEmpty())
    }

    @Test
    fun accountSecurityShowsTheBindingsAndDeletingNeedsTheWarningConfirmed() {
        // The server's Google binding value, which the security screen should show.
        val google = runBlocking { RetrofitClient.apiService.getBindInfo().apiData().google }
        val settings = openFromMine<SettingActivity>(R.string.app_comic_setting)
        tap(settings.binding.rvSetting, settings.getString(R.string.app_comic_account_and_binding), R.id.item_setting_button_root)
        val security = settings.next<AccountSecurityActivity>()
        waitFor("the bindings") { security.binding.tvGoogleAccount.text.toString() == google }
        // Facebook was never bound for this user.
        assertEquals(security.getString(R.string.app_comic_not_bound), security.binding.tvFacebookAccount.text.toString())

        security.binding.tvDeleteAccount.performClick()
        val delete = security.next<AccountDeleteActivity>()
        delete.binding.etDeleteReason.setText("too many ads")
        // "too many ads" has 12 characters, which fill the counter's format string.
        assertEquals(delete.getString(R.string.app_comic_edit_char_num).format(12), delete.binding.tvDeleteReasonCharNum.text)
        delete.binding.tvDeleteAccountConfirm.performClick()
        // Cancelling the warning sends nothing: the server has no deleted accounts.
        delete.confirm(R.id.tv_center_tip_cancel)
        settle()
        assertTrue(local.server.store().deletedAccounts.isEmpty())

        Thread.sleep(600) // the confirm button takes one tap per half second
        delete.binding.tvDeleteAccountConfirm.performClick()
        delete.confirm()
        // Deletion signs out and finishes both the delete and security screens.
        waitFor("the sign-out") { AppData.user == null && delete.isFinishing && security.isFinishing }
        // The one deleted account carries the typed reason.
        assertEquals("too many ads", local.server.store().deletedAccounts.single().get("reason").asString)
    }

    /**
     * Runs after each test so later tests start in English.
     */
    @After
    fun english() {
        AppData.language = "en"
    }

    @Test
    fun theConfirmedLanguageShowsAfterTheRestartAndAtTheNextStart() {
        // English to start, with consent saved, so the launcher started after the switch shows no
        // agreement dialog.
        AppData.language = "en"
        PreferenceStore.save(true, "s_app_is_agree_privacy")
        val settings = openFromMine<SettingActivity>(R.string.app_comic_setting)
        // "Language" matches the English title, which is why the language is set first.
        tap(settings.binding.rvSetting, "Language", R.id.item_setting_button_root)
        val screen = settings.next<SwitchLanguageActivity>()
        tap(screen.binding.rvSwitchLanguage, "Bahasa Indonesia", R.id.item_switch_language_root)
        screen.binding.tvConfirm.performClick()
        // The saved language code is "in".
        assertEquals("in", PreferenceStore.get("", "s_app_language"))
        // Confirming finishes both settings screens and starts the launcher.
        assertTrue(settings.isFinishing && screen.isFinishing)
        val launcher = screen.next<LauncherActivity>()
        // peek leaves the intent in place for launcher.next to take.
        waitFor("the main screen") { shadowOf(launcher).peekNextStartedActivity() != null }
        assertIndonesian(launcher.next())

        // The next start of the app: a new process reads the saved language
        AppData.language = "en"
        // The language is reset to "en" first, so only the saved preference can bring Indonesian
        // back through onCreate.
        RuntimeEnvironment.getApplication().onCreate()
        assertIndonesian(local.open(MainActivity::class.java))
    }

    // The main screen's tabs, the Mine tab and Settings show Indonesian
    private fun assertIndonesian(main: MainActivity) {
        val nav = main.binding.bottomNav.menu
        // The five bottom navigation titles, in order.
        assertEquals(listOf("Populer", "Rak", "Tunggu Gratis", "Video", "Saya"), (0 until nav.size()).map { nav.getItem(it).title.toString() })
        // The Hot tab's own tab titles load later, so they are awaited.
        waitFor("the Hot tab's tabs") { findText(main.window.decorView, "Terpopuler") != null && findText(main.window.decorView, "Pembaruan") != null }
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals("Koin saya", (MineFragment.requireBinding(mine).drawerRvButtonGroup.models!!.first() as MineButton).title)
        tap(MineFragment.requireBinding(mine).drawerRvButtonGroup, "Pengaturan", R.id.item_mine_button_root)
        val settings = main.next<SettingActivity>()
        // The five settings rows, in Indonesian and in order.
        assertEquals(listOf("Akun dan tautan", "Hapus cache", "Kelola langganan", "Bahasa", "Tentang kami"),
            settings.binding.rvSetting.models!!.map { (it as SettingButton).title })
    }

    // The payment feedback form, from the gold page's cashier desk
    private fun openFeedbackForm(): FeedbackActivity {
        val gold = openFromMine<GoldActivity>(R.string.app_comic_my_gold)
        // The packages load from the server before position 1 can be tapped.
        waitFor("the packages") { gold.binding.rvGoldPoyItemList.models?.isNotEmpty() == true }
        val list = gold.binding.rvGoldPoyItemList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_gold_root).performClick()
        waitFor("the cashier desk") { find(gold.window.decorView, CashierDeskDialog::class.java) != null }
        // The cashier desk's feedback link opens the form.
        find(gold.window.decorView, CashierDeskDialog::class.java)!!.binding.tvFeedback.performClick()
        return gold.next()
    }

    /**
     * Lays out the type list 2000 tall and taps the type at the given position.
     */
    private fun FeedbackActivity.choose(position: Int) {
        val types = findViewById<RecyclerView>(R.id.rv)
        types.measure(0, 0)
        types.layout(0, 0, 1080, 2000)
        types.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Submit counts as active when tv_apply's background has the same constant state as
     * bg_c_3882ff_r_8.
     */
    private fun FeedbackActivity.submitIsActive() = findViewById<TextView>(R.id.tv_apply).background.constantState ==
        getDrawable(R.drawable.bg_c_3882ff_r_8)!!.constantState

    @Test
    fun paymentFeedbackOfEachTypeReachesTheSuccessPage() {
        // var, because each round ends on a new form opened from the success page's tv_again.
        var form = openFeedbackForm()
        for (type in 0..2) {
            form.choose(type)
            form.findViewById<EditText>(R.id.et).setText("card declined $type")
            form.findViewById<View>(R.id.tv_apply).performClick()
            waitFor("the success page") { form.isFinishing }
            val success = form.next<FeedbackSuccessActivity>()
            // The success page receives the user's idNumber as userId.
            assertEquals(AppData.user!!.idNumber, success.intent.getStringExtra("userId"))
            success.findViewById<View>(R.id.tv_again).performClick()
            assertTrue(success.isFinishing)
            // tv_again finishes the success page and starts a fresh form, which the next round
            // uses.
            form = success.next()
        }
        val sent = local.server.store().feedback.map { it.get("content").asString }
        // The store holds one entry per type in order, each "type title: card declined i"; for
        // example, i = 1 gives the second type's string followed by ": card declined 1".
        assertEquals(listOf(R.string.支付遇到问题, R.string.更喜欢的支付方式, R.string.其他).mapIndexed { i, id ->
            form.getString(id) + ": card declined $i" }, sent)
    }

    @Test
    fun submitStaysOffUntilATypeIsChosenAndTheTextIsNotBlank() {
        val form = openFeedbackForm()
        val text = form.findViewById<EditText>(R.id.et)
        text.setText("no type chosen")
        // Text alone does not activate submit without a chosen type.
        assertFalse(form.submitIsActive())
        form.choose(0)
        assertTrue(form.submitIsActive())
        text.setText("   ")
        // Blank text turns submit off again, even with a type chosen.
        assertFalse(form.submitIsActive())
        form.findViewById<View>(R.id.tv_apply).performClick()
        settle()
        // The tap on the inactive submit sends nothing and leaves the form open.
        assertFalse(form.isFinishing)
        assertTrue(local.server.store().feedback.isEmpty())
    }
}
