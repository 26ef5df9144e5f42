/*
 * Tests the coupon view model together with the main screen against the local server. A signed-in
 * guest with coupons enabled is offered the coupon dialog, and claiming it opens the VIP screen
 * and starts the float's countdown. A VIP user, or a config with coupon 0, gets a null coupon and
 * no dialog. During setup, collectors on couponFlow and couponDialogFlow are launched in the view
 * model's scope and append every emission to floats and dialogs, so the tests track refreshes by
 * list size.
 */
package com.dratedor.oversea.comic.ui.coupon

import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.overseapo.rubmanga.R
import androidx.lifecycle.viewModelScope
import be.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Coupon
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LocalServer
import testing.findText
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CouponViewModelTest {

    @get:Rule val local = LocalServer()
    /**
     * This instance is created by the test and is not the one MainActivity uses. The first test
     * checks the screen; the second checks only this instance.
     */
    private val viewModel = CouponViewModel(CouponRepository())
    private val floats = ArrayList<Coupon?>()
    private val dialogs = ArrayList<Coupon?>()

    @Before
    fun start() {
        AppData.deviceId = "test-device"
        AppData.config = Config(coupon = 1)
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
        // Collection starts before any refresh so that no emission is missed. A null in floats
        // means there is no coupon to show.
        viewModel.viewModelScope.launch { viewModel.couponFlow.collect { floats.add(it) } }
        viewModel.viewModelScope.launch { viewModel.couponDialogFlow.collect { dialogs.add(it) } }
    }

    @Test
    fun aSignedInUserGetsTheCouponDialogClaimsItAndItsCountdownShows() {
        val main = local.open(MainActivity::class.java)
        val get = main.getString(R.string.app_comic_coupon_get)
        waitFor { findText(main.window.decorView, get) != null }

        // Tapping the get button claims the coupon; the VIP screen starting next shows the claim
        // went through.
        findText(main.window.decorView, get)!!.performClick()
        waitFor { shadowOf(main).nextStartedActivity?.component?.className == VipActivity::class.java.name }
        // the float counts the coupon's time down (hh:mm:ss)
        waitFor { main.couponFloatView.textView.isShown }
        assertTrue(main.couponFloatView.textView.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun vipUsersAndAConfigWithoutCouponsGetNone() {
        AppData.user = AppData.user!!.copy(isVip = 1)
        viewModel.refreshCoupons(true)
        // Each refresh adds one value to floats, so the list size shows which refresh has
        // answered: 1 for the VIP case, 2 for coupons turned off.
        waitFor { floats.size == 1 }
        assertNull(floats[0])

        AppData.user = AppData.user!!.copy(isVip = 0)
        AppData.config = Config(coupon = 0)
        viewModel.refreshCoupons(true)
        waitFor { floats.size == 2 }
        assertNull(floats[1])
        // Neither case, VIP or coupons off, emits a coupon dialog.
        assertTrue(dialogs.isEmpty())
    }
}
