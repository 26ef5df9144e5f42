/*
 * Publishes a single chosen pay item to the view model's _selectedPayItem, rather than a whole
 * list as the other emitters do.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class EmitSelectedPayItem(private val model: PayViewModel) : suspend (PayItem) -> Unit {

    override suspend fun invoke(item: PayItem) {
        model._selectedPayItem.emit(item)
    }
}
