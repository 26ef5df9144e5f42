/*
 * Forwards an ad position string, page number and type unchanged to the repository's ads page
 * lookup, returning its result.
 */
package app.advertise

import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel

suspend fun AdvertiseViewModel.loadAdsPage(
    requestAdsPosition: String,
    currentPage: Int,
    type: Int
) = advertiseRepository.getAdsPageInfo(requestAdsPosition, currentPage, type)
