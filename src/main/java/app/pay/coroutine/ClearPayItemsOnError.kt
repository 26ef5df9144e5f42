/*
 * Handles errors by discarding the exception and emitting an empty list into the view model's
 * payItems.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class ClearPayItemsOnError(private val model: PayViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        model.payItems.emit(emptyList())
    }
}
