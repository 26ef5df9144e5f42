/*
 * Passes the given order list unchanged into _orders, so an empty list here has the same effect as
 * ClearOrderList.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.model.Order
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class EmitOrderList(private val model: PayViewModel) : suspend (List<Order>) -> Unit {

    override suspend fun invoke(orders: List<Order>) {
        model._orders.emit(orders)
    }
}
