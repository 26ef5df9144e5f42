/*
 * Emits null on couponEvent, the same signal refreshCouponTask sends.
 */
package app.coupon.work

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

suspend fun refreshCouponErrorTask(model: CouponViewModel) {
    model.couponEvent.emit(null)
}
