/*
 * Fetches pay channels from the view model's repository, and the type it asks for depends on
 * AppData.isEnabled.
 */
package app.pay.coroutine

import be.AppData
import com.dratedor.oversea.comic.ui.pay.PayViewModel

class LoadPayChannels(private val model: PayViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val name = AppData.name
        // Channel type 3 when enabled, otherwise 1
        return model.repository.fetchPayChannels(if (AppData.isEnabled) 3 else 1)
    }
}
