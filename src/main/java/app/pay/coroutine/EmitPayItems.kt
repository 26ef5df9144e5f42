/*
 * Passes the given pay items straight into payItems, the same target that ClearPayItems and
 * ClearPayItemsOnError empty.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class EmitPayItems(private val model: PayViewModel) : suspend (List<PayItem>) -> Unit {

    override suspend fun invoke(items: List<PayItem>) {
        model.payItems.emit(items)
    }
}
