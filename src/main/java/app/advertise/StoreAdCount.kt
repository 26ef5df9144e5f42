/*
 * Stores an ad count in the shared AppData holder, replacing any earlier value.
 */
package app.advertise

import be.AppData
import com.dratedor.oversea.comic.model.AdCount

suspend fun storeAdCount(adCount: AdCount) {
    AppData.adCount = adCount
}
