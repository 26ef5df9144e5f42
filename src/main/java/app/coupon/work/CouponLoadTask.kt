/*
 * Emits null on loadEvent, and also on detailEvent when withDetail is true.
 */
package app.coupon.work

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

suspend fun loadCouponTask(model: CouponViewModel, withDetail: Boolean) {
    model.loadEvent.emit(null)
    if (withDetail) model.detailEvent.emit(null)
}
