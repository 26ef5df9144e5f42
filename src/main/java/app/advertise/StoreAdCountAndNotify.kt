/*
 * Replaces the shared ad count in AppData, then emits true on the view model's update flow; the
 * count is set before the emit, so anything reacting to the emit reads the new count.
 */
package app.advertise

import be.AppData
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel

suspend fun AdvertiseViewModel.storeAdCountAndNotify(adCount: AdCount) {
    AppData.adCount = adCount
    _isUpdateAdListDatabase.emit(true)
}
