/*
 * Emits the given coupon on couponTypeEvent, suspending until emit returns.
 */
package app.coupon.work

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

suspend fun claimCouponTask(model: CouponViewModel, coupon: Coupon) {
    model.couponTypeEvent.emit(coupon)
}
