package me

import be.AppData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the ad units the main screen loaded as AppData.screenAds (the reader shows its screen ads
 * only while there are some).
 */
class AdvertiseFlowHandler : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Cleared first, so the list holds only the latest emission; null entries are dropped.
        AppData.screenAds.clear()
        AppData.screenAds.addAll(value.filterNotNull())
    }
}
