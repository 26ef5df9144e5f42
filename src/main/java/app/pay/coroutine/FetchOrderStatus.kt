/*
 * Asks the view model's repository for one order's status, using the id and pay method fixed when
 * the object is built.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class FetchOrderStatus(
    private val model: PayViewModel,
    private val id: String,
    private val payMethod: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return model.repository.fetchOrderStatus(id, payMethod)
    }
}
