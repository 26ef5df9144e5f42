/*
 * Emits null on couponEvent; refreshCouponErrorTask sends the identical signal.
 */
package app.coupon.work

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

suspend fun refreshCouponTask(model: CouponViewModel) {
    model.couponEvent.emit(null)
}
