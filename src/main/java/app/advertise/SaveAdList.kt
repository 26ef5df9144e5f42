/*
 * Emits the given ad list into the view model's advertise flow, suspending for as long as that
 * emit does.
 */
package app.advertise

import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel

suspend fun AdvertiseViewModel.saveAdList(ads: List<*>) =
    _advertiseFlow.emit(ads)
