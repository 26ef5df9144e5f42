/*
 * Passes the given coupon list unchanged into the view model's _coupons, and it suspends until the
 * emit call returns.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class EmitCouponList(private val model: PayViewModel) : suspend (List<Coupon>) -> Unit {

    override suspend fun invoke(coupons: List<Coupon>) {
        model._coupons.emit(coupons)
    }
}
