/*
 * Handles errors by ignoring the exception and emitting null into _payResult, the value
 * HandlePayResult emits for codes other than 200.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class ReportPayError(private val model: PayViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        model._payResult.emit(null)
    }
}
