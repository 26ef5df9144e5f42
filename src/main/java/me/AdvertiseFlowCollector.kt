/*
 * Collects the main screen's advertise flow through collectFlow, handing each emission to a new
 * AdvertiseFlowHandler.
 */
package me

import com.dratedor.oversea.comic.ui.home.MainActivity
import rj.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdvertiseFlowCollector(val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    collectFlow(activity.advertiseViewModel.advertiseFlow, AdvertiseFlowHandler())
}
}
