/*
 * Drives the gold purchase page against the local server, the billing hooks and the bank-card
 * checkout page. The packages come from the server's pay list. A guest is asked to sign in or
 * continue, and a new user is offered package 101 first. An unpaid purchase leaves the balance
 * unchanged, while a paid one adds 300 gold for package 102. Helpers open the page and wait for
 * its list, tap a package and a cashier-desk method, and for bank card walk the checkout page over
 * HTTP. The billing hook is reset to unpaid before and after every test, so a paid setting never
 * carries over.
 */
package com.dratedor.oversea.comic.ui.gold

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.payment.PayssionJsBridge
import be.AppData
import com.android.billingclient.api.BillingTestHooks
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.pay.payssion.PayssionActivity
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.LocalServer
import testing.mineRow
import testing.settle
import testing.waitFor
import java.net.HttpURLConnection
import java.net.URL

/** The gold page against the comic server replacement and the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoldPageTest {

    @get:Rule val local = LocalServer()

    @Before
    fun signOut() {
        AppData.user = null
        BillingTestHooks.setPaid(false)
    }

    @After
    fun unpaid() = BillingTestHooks.setPaid(false)

    /**
     * Popups are attached as children of the activity's decor view, so the last child of the
     * requested type is the one opened most recently; null means none is showing.
     */
    private inline fun <reified T : View> GoldActivity.popup(): T? {
        val decor = window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
    }

    private fun signIn() = runBlocking {
        // A device id unique to this call keeps this sign-in apart from the guests of other tests.
        AppData.deviceId = "gold-test-" + System.nanoTime()
        AppData.user = RetrofitClient.apiService.guestLogin().apiData()
    }

    private fun openGoldPage(
        intent: Intent = Intent(RuntimeEnvironment.getApplication(), GoldActivity::class.java).putExtra("from", "minePage")
    ): GoldActivity {
        val activity = local.open(GoldActivity::class.java, intent)
        // The list fills once the server's packages arrive, so the page is returned only after
        // that.
        waitFor("the packages") { activity.binding.rvGoldPoyItemList.models?.isNotEmpty() == true }
        return activity
    }

    // Taps the package with this id, then the cashier desk's method (Google Play, the one it checks), then pay
    private fun buy(activity: GoldActivity, productId: String, method: String = "Google Play") {
        val list = activity.binding.rvGoldPoyItemList
        val position = list.models!!.indexOfFirst { (it as ProductDetail).id == productId }
        // Robolectric runs no layout pass here, so the list is measured and laid out at a fixed
        // size to create view holders. Without this, findViewHolderForAdapterPosition returns
        // null; the 4000 px height fits every package.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_gold_root).performClick()
        waitFor("the cashier desk") { activity.popup<CashierDeskDialog>()?.isShow == true }
        val desk = activity.popup<CashierDeskDialog>()!!.binding
        // The cashier desk's list needs the same forced layout before its rows can be found.
        desk.rvCashierDesk.measure(0, 0)
        desk.rvCashierDesk.layout(0, 0, 1080, 1000)
        // Methods are matched by display name, so the method argument must equal the item's name
        // exactly.
        val row = desk.rvCashierDesk.models!!.indexOfFirst { (it as CashierDeskItem).name == method }
        desk.rvCashierDesk.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_item_cashier_desk_root).performClick()
        desk.tvPay.performClick()
    }

    // 300 Gold by bank card: the checkout page of that order opens. Its Pay goes to the checkout as the
    // page's form sends it, and the script of the answer closes the page through its bridge.
    private fun payOnTheCheckoutPage(activity: GoldActivity) {
        buy(activity, "102", "Bank card")
        waitFor("the checkout") { shadowOf(activity).peekNextStartedActivity()?.component?.className == PayssionActivity::class.java.name }
        // nextStartedActivity returns the intent and removes it from the queue, while peek above
        // left it in place for this call.
        val intent = shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(PayssionActivity::class.java, intent).setup()
        val web = screen.get().findViewById<WebView>(R.id.wb)
        val url = URL(shadowOf(web).lastLoadedUrl)
        val order = intent.getStringExtra("order_sn")!!
        // The checkout URL must carry the order number from the intent extra, 2.99 in RUB for
        // package 102, and the pm_id.
        assertEquals("order_id=$order&amount=2.99&currency=RUB&pm_id=payssion", url.query)
        assertTrue(url.readText().contains("Order $order"))
        // "pay" resolves relative to the checkout URL. Posting order_id sends the same body the
        // page's form would send.
        val pay = URL(url, "pay").openConnection() as HttpURLConnection
        pay.doOutput = true
        pay.outputStream.use { it.write("order_id=$order".toByteArray()) }
        // The server's reply is script text; the single digit inside its finish call is the
        // payment status.
        val status = Regex("""Payssion\.finish\((\d)\)""").find(pay.inputStream.reader().readText())!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("Payssion") as PayssionJsBridge).finish(status.toInt())
        // The checkout screen is closed fully, so a second run in the same test builds a new one.
        screen.pause().stop().destroy()
    }

    @Test
    fun mineOpensTheGoldPageWithTheServersPackages() = runBlocking {
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        mineRow(main.window.decorView, main.getString(R.string.app_comic_my_gold)).performClick()
        // The intent the Mine row started is reused, so the gold page opens with the extras Mine
        // gave it.
        val activity = openGoldPage(shadowOf(main).nextStartedActivity)

        // The pay list is fetched straight from the server, and the page must show the same ids in
        // the same order.
        val expected = RetrofitClient.apiService.getPayList(1).apiData().map { it.id }
        assertEquals(expected, activity.binding.rvGoldPoyItemList.models!!.map { (it as ProductDetail).id })
    }

    @Test
    fun signedInPurchaseThatIsNotPaidIsToldAsFailed() {
        signIn()
        val balance = AppData.user!!.score
        val activity = openGoldPage()

        buy(activity, "102")

        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        // With the hook unpaid, the page shows the verification-failed toast and the balance must
        // not change.
        assertEquals(activity.getString(R.string.app_comic_payment_verification_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(balance, AppData.user!!.score)
    }

    @Test
    fun guestGetsTheLoginOrContinuePromptAndMayContinue() {
        val activity = openGoldPage()
        val list = activity.binding.rvGoldPoyItemList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // AppData.user is null here, so tapping any package, here the second, brings up the guest
        // prompt instead of the cashier desk.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_gold_root).performClick()

        val prompt = activity.popup<CenterTipDialog>()!!
        assertEquals(activity.getString(R.string.app_comic_dialog_tours_hint_title), prompt.title)
        // continue as guest: a visitor account is made and the payment methods are offered
        prompt.popupImplView.findViewById<TextView>(R.id.tv_center_tip_cancel).performClick()
        waitFor("the cashier desk") { activity.popup<CashierDeskDialog>()?.isShow == true }
        // Continuing as a guest signs in a visitor account, which is why AppData.user is no longer
        // null.
        assertEquals(1, AppData.user!!.isTourist)
    }

    @Test
    fun newUserIsOfferedTheFirstCharge() {
        val activity = openGoldPage()

        waitFor("the first-charge offer") { activity.firstChargeDialog.isShow }
        // The offer holds package 101, not the 102 that the purchase tests buy.
        assertEquals("101", activity.firstChargeDialog.firstGoldRecharge!!.id)
    }

    @Test
    fun bankCardPaysOnTheOrdersCheckoutOnlyWhenItAnswersPaid() {
        signIn()
        val balance = AppData.user!!.score
        val activity = openGoldPage()

        payOnTheCheckoutPage(activity)
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.app_comic_payment_verification_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(balance, AppData.user!!.score)

        // The first order was answered as unpaid; after the server's checkout is set to paid, the
        // same steps must add the 300 gold.
        local.server.checkout().setPaid(true)
        payOnTheCheckoutPage(activity)
        waitFor("the new balance") { AppData.user!!.score == balance + 300 }
        assertTrue(activity.binding.balanceText.text.contains((balance + 300).toString()))
    }

    @Test
    fun paidPurchaseRaisesTheBalanceAndShowsTheResult() {
        // Set before signing in and opening the page, so the purchase below is reported as paid.
        BillingTestHooks.setPaid(true)
        signIn()
        val balance = AppData.user!!.score
        val activity = openGoldPage()

        buy(activity, "102")

        // The result dialog and the raised balance both follow a paid purchase; the balance text
        // on the page must show the new total too.
        waitFor("the pay result") { activity.popup<PayResultDialog>()?.isShow == true }
        waitFor("the new balance") { AppData.user!!.score == balance + 300 }
        assertTrue(activity.binding.balanceText.text.contains((balance + 300).toString()))
    }
}
