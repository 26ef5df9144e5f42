/*
 * Emits null on couponTypeEvent, the flow claimCouponTask fills with a coupon.
 */
package app.coupon.work

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

suspend fun refreshCouponTypeTask(model: CouponViewModel) {
    model.couponTypeEvent.emit(null)
}
