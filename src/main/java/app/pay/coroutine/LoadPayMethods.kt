/*
 * Fetches pay channels from the repository with the type fixed at 2, and returns the result as
 * Any?.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class LoadPayMethods(private val model: PayViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return model.repository.fetchPayChannels(2)
    }
}
