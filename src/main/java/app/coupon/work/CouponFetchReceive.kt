/*
 * Fetches the current coupon, then its detail by id; a VIP user, missing config or any null step
 * yields null.
 */
package app.coupon.work

import com.facebook.appevents.UserState
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import be.AppData

// 获取优惠券详情，并保留原优惠券的领取状态
suspend fun fetchReceiveCoupon(model: CouponViewModel): Coupon? {
    if (UserState.isVip()) return null
    AppData.config?.let { config ->
        if (config.coupon == 1) {
            return model.repository.fetchCoupon()?.let {
                // The detail object is returned in place of the first one, so its received flag is
                // copied over from the first response.
                model.repository.fetchCouponDetail(it.id)?.also { result ->
                    result.received = it.received
                }
            }
        }
    }
    return null
}
