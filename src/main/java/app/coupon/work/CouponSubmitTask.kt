/*
 * Suspends while couponEvent.emit delivers the coupon; the refresh tasks emit null on this same
 * flow.
 */
package app.coupon.work

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

// 发送优惠券事件
suspend fun submitCouponTask(model: CouponViewModel, coupon: Coupon) {
    model.couponEvent.emit(coupon)
}
