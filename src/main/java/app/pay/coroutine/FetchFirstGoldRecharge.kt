/*
 * Requests first gold recharge data from the shared RetrofitClient apiService and returns the
 * response untyped as Any?.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class FetchFirstGoldRecharge(private val model: PayViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return RetrofitClient.apiService.getFirstGoldRecharge()
    }
}
