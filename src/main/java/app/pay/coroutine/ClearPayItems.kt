/*
 * Clears the pay items by emitting an empty list into the view model's payItems, and it takes no
 * input.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class ClearPayItems(private val model: PayViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        model.payItems.emit(emptyList())
    }
}
