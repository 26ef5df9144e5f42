/*
 * Handles errors by ignoring the exception and emitting false into the view model's loading.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class ResetLoadingState(private val model: PayViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        model.loading.emit(false)
    }
}
