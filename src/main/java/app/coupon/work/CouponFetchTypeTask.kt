/*
 * Fetches a coupon through fetchCouponByType(2), then its detail by id, returning null for VIP
 * users, missing config or failed steps.
 */
package app.coupon.work

import com.facebook.appevents.UserState
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import be.AppData

// 按类型获取优惠券详情，并保留原优惠券的领取状态
suspend fun fetchCouponTypeTask(model: CouponViewModel): Coupon? {
    if (UserState.isVip()) return null
    AppData.config?.let { config ->
        if (config.coupon == 1) {
            // Only reached when config.coupon is 1; a null first result skips the detail call
            // entirely.
            return model.repository.fetchCouponByType(2)?.let {
                model.repository.fetchCouponDetail(it.id)?.also { result ->
                    result.received = it.received
                }
            }
        }
    }
    return null
}
