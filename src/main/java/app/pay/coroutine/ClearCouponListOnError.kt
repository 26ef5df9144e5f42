/*
 * Handles errors by ignoring the exception and emitting an empty list into the view model's
 * _coupons, which clears the coupons.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class ClearCouponListOnError(private val model: PayViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        model._coupons.emit(emptyList())
    }
}
