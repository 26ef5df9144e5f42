package com.dratedor.oversea.comic.ui.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.work.claimCouponTask
import app.coupon.work.fetchCouponTypeTask
import app.coupon.work.fetchReceiveCoupon
import app.coupon.work.loadCouponTask
import app.coupon.work.refreshCouponErrorTask
import app.coupon.work.refreshCouponTask
import app.coupon.work.refreshCouponTypeTask
import app.coupon.work.submitCouponTask
import com.dratedor.oversea.comic.model.Coupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The user's coupons: the first coupon (type "1") and, once it has run out, the second one
 * (type "2"). VIP users and a config without coupons (config.coupon != 1) get none. Every flow
 * carries null for "no coupon" (the floats and countdowns are then hidden).
 */
class CouponViewModel(val repository: CouponRepository) : ViewModel() {

    // The first coupon found by refreshCoupons, or null
    val couponEvent = MutableSharedFlow<Coupon?>()

    // The second coupon handed out by refreshCoupons, or null
    val couponTypeEvent = MutableSharedFlow<Coupon?>()

    // The coupon found by getCoupon (the reader's floats, the VIP page's countdown)
    val loadEvent = MutableSharedFlow<Coupon?>()

    // The VIP page's coupon: loadEvent without the nulls
    val couponSF: Flow<Coupon> = loadEvent.filterNotNull()

    // The same coupon again when getCoupon was asked for it with the detail (the pay dialog)
    val detailEvent = MutableSharedFlow<Coupon?>()

    // The main screen's coupon floats: each refresh's coupon, of either kind
    val couponFlow: Flow<Coupon?> = merge(couponEvent, couponTypeEvent)

    // The main screen's coupon dialogs: a coupon just handed out (received == 1), or any coupon
    // with time left when refreshCoupons was asked to show it
    val couponDialogFlow = MutableSharedFlow<Coupon?>()

    /**
     * The main screen's refresh: the first coupon while it has time left, otherwise the second
     * one. A failed request clears the floats.
     */
    fun refreshCoupons(showDialog: Boolean) {
        // First coupon, then the second one only if the first has run out; any failure on the way
        // ends in the catch.
        viewModelScope.launch {
            try {
                val first = fetchReceiveCoupon(this@CouponViewModel)
                // No first coupon at all: the second one is not tried.
                if (first == null) {
                    refreshCouponTask(this@CouponViewModel)
                    return@launch
                }
                // Time left above 0 keeps the first coupon; at 0 or below it has run out and the
                // second is fetched.
                if (first.remainTime > 0) {
                    submitCouponTask(this@CouponViewModel, first)
                    showDialog(first, showDialog)
                    return@launch
                }
                val second = fetchCouponTypeTask(this@CouponViewModel)
                if (second == null) {
                    refreshCouponTypeTask(this@CouponViewModel)
                    return@launch
                }
                claimCouponTask(this@CouponViewModel, second)
                showDialog(second, showDialog)
            } catch (e: Exception) {
                // A failure at any step, either request included, lands here.
                refreshCouponErrorTask(this@CouponViewModel)
            }
        }
    }

    /**
     * The coupon for the reader and the VIP page, on loadEvent, and on detailEvent as well when
     * withDetail is true. A failed request sends null on the same flows.
     */
    fun getCoupon(withDetail: Boolean) {
        viewModelScope.launch {
            val coupon = try {
                val first = fetchReceiveCoupon(this@CouponViewModel)
                // The same rule as refreshCoupons: a first coupon with no time left gives way to
                // the second, and a null first stays null.
                if (first != null && first.remainTime <= 0) fetchCouponTypeTask(this@CouponViewModel) else first
            } catch (e: Exception) {
                loadCouponTask(this@CouponViewModel, withDetail)
                // The return skips the emits below, which are left to loadCouponTask.
                return@launch
            }
            // loadEvent is sent before detailEvent.
            loadEvent.emit(coupon)
            if (withDetail) detailEvent.emit(coupon)
        }
    }

    private suspend fun showDialog(coupon: Coupon, always: Boolean) {
        // received == 1 marks a coupon just handed out, which shows its dialog even when always is
        // false.
        if (always || coupon.received == 1) {
            couponDialogFlow.emit(coupon)
        }
    }
}
