/*
 * Turns an API result into a single emission on the view model's _payResult.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class HandlePayResult(private val model: PayViewModel) : suspend (ApiResult<*>) -> Unit {

    override suspend fun invoke(result: ApiResult<*>) {
        // Only a code of exactly 200 passes the data through; any other code, such as 201, emits
        // null, as ReportPayError does.
        if (result.code == 200) {
            model._payResult.emit(result.data)
        } else {
            model._payResult.emit(null)
        }
    }
}
