/*
 * Opens VipActivity against the LocalServer as a guest and checks what the page shows, where it is
 * opened from and what it orders. BillingTestHooks.setPaid decides whether a purchase comes back
 * paid; it is reset before and after each test so one test's setting does not carry into the next.
 * openVipPage waits for packages, comments and the cashier desk before a test acts, and buy lays
 * out the package list, checks one row and presses the open button. The order's sku and price are
 * read from payViewModel.orderData, and the coupon test also checks the pay result dialog, the VIP
 * flag and that the server's coupon is used up.
 */
package com.dratedor.oversea.comic.ui.vip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.binding.ActivityVipBinding
import app.mine.MineFragment
import be.AppData
import com.android.billingclient.api.BillingTestHooks
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.LocalServer
import testing.settle
import testing.waitFor

/** The VIP page against the comic server replacement and the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipPageTest {

    @get:Rule val local = LocalServer()

    @Before
    fun signIn() = runBlocking {
        BillingTestHooks.setPaid(false)
        // nanoTime makes the device id differ between tests, so each guest login starts from a
        // device the server has not seen before.
        AppData.deviceId = "vip-test-" + System.nanoTime()
        AppData.config = Config() // no coupons unless a test turns them on
        // The login runs after the device id and config are set, so it is made with them.
        AppData.user = RetrofitClient.apiService.guestLogin().apiData()
    }

    @After
    fun unpaid() = BillingTestHooks.setPaid(false)

    private fun openVipPage(): Pair<VipActivity, ActivityVipBinding> {
        // from names the entry point; minePage matches what the Mine tab sends.
        val intent = Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java).putExtra("from", "minePage")
        val activity = local.open(VipActivity::class.java, intent)
        val binding = activity.viewBinding as ActivityVipBinding
        // All three must be present before buying: both lists filled and cashierDeskItem loaded.
        waitFor("the packages and comments") {
            binding.rvVipPackage.models?.isNotEmpty() == true && binding.rvUserComment.models?.isNotEmpty() == true &&
                activity.cashierDeskItem != null
        }
        return activity to binding
    }

    // Checks the package at position, then opens VIP with it
    private fun buy(binding: ActivityVipBinding, position: Int) {
        // Measuring and laying out makes the list bind rows; without it
        // findViewHolderForAdapterPosition returns null.
        binding.rvVipPackage.measure(0, 0)
        binding.rvVipPackage.layout(0, 0, 1080, 2000)
        // Clicking a row's root checks that package; the open button then orders whichever one is
        // checked.
        binding.rvVipPackage.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.item_vip_package_root).performClick()
        binding.tvOpenVip.performClick()
    }

    @Test
    fun vipPageShowsPackagesBenefitsAndComments() = runBlocking {
        val (_, binding) = openVipPage()

        // The page must list exactly the server's getPayList(2) packages in the same order of ids.
        val packages = RetrofitClient.apiService.getPayList(2).apiData().map { it.id }
        assertEquals(packages, binding.rvVipPackage.models!!.map { (it as ProductDetail).id })
        assertEquals(RetrofitClient.apiService.getPayComment().apiData(), binding.rvUserComment.models)
        // realCount counts the banner's benefit pages without any repeats the banner adds for
        // looping.
        assertEquals(3, binding.vipBenefitBanner.adapter!!.realCount)
    }

    @Test
    fun mineAndTheGoldPageOpenTheVipPage() {
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_mine_ic
        settle()
        // Tapping the VIP card in Mine starts VipActivity with from set to minePage.
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.drawerBgVip.root.performClick()
        val fromMine = shadowOf(main).nextStartedActivity
        assertEquals(VipActivity::class.java.name, fromMine.component!!.className)
        assertEquals("minePage", fromMine.getStringExtra("from"))

        val gold = local.open(GoldActivity::class.java)
        gold.binding.ivGoldGoVip.performClick()
        val next = shadowOf(gold).nextStartedActivity
        assertEquals(VipActivity::class.java.name, next.component!!.className)
        // The gold page opens the same page with its own from value, coinPage.
        assertEquals("coinPage", next.getStringExtra("from"))
    }

    @Test
    fun theCheckedPackageIsOrderedAndAnUnpaidOneIsToldAsFailed() {
        val (activity, binding) = openVipPage()

        buy(binding, 1)

        waitFor("the order") { activity.payViewModel.orderData.value != null }
        // Position 1 of the server's list is expected to be vip_month at 5.99.
        assertEquals("vip_month", activity.payViewModel.orderData.value!!.sku)
        assertEquals("5.99", activity.payViewModel.orderData.value!!.price)
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        // With setPaid(false) the purchase is not confirmed, so the failure toast shows and the
        // user stays non-VIP.
        assertEquals(activity.getString(R.string.app_comic_payment_verification_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppData.user!!.isVip)
    }

    @Test
    fun theWelcomeCouponTakesItsShareOffAPaidVipPackageAndIsUsedUp() {
        // coupon = 1 turns coupons on for this test; setPaid(true) makes the purchase come back
        // paid.
        AppData.config = Config(coupon = 1)
        BillingTestHooks.setPaid(true)
        val (activity, binding) = openVipPage()
        waitFor("the coupon's countdown") { binding.tvVipCouponCountdown.isShown }
        // a coupon just handed out is shown in its popup
        waitFor("the coupon") { activity.coupon != null }
        // A copy with received = 1 is passed in so the page treats the coupon as just handed out.
        activity.handleCoupon(activity.coupon!!.copy(received = 1))
        val decor = activity.window.decorView as ViewGroup
        // The coupon popup is a direct child of the decor view, so the children are scanned for a
        // shown CouponDialog.
        assertTrue((0 until decor.childCount).any { (decor.getChildAt(it) as? CouponDialog)?.isShow == true })

        buy(binding, 1)

        waitFor("the order") { activity.payViewModel.orderData.value != null }
        // 5.99 times 0.8 is 4.792, shown as 4.79.
        assertEquals("4.79", activity.payViewModel.orderData.value!!.price) // 5.99 less 20%

        waitFor("the pay result") {
            (0 until decor.childCount).any { (decor.getChildAt(it) as? PayResultDialog)?.isShow == true }
        }
        waitFor("the VIP user") { AppData.user!!.isVip == 1 }
        // A remainTime of 0 from the server means the coupon was used by this purchase.
        assertEquals(0L, runBlocking { RetrofitClient.apiService.queryCoupon().apiData() }.remainTime)
    }
}
