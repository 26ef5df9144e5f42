/*
 * Suspending extension that returns whatever the view model's advertise repository gives for the
 * ad status.
 */
package app.advertise

import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel

suspend fun AdvertiseViewModel.loadAdConfig() = advertiseRepository.getAdStatus()
