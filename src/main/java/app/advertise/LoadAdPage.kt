/*
 * Passes a platform id and page number straight to the repository's ad page lookup and returns its
 * result.
 */
package app.advertise

import com.dratedor.oversea.comic.ui.advertise.AdvertiseViewModel

suspend fun AdvertiseViewModel.loadAdPage(platformId: Int, currentPage: Int) =
    advertiseRepository.getAdPageInfo(platformId, currentPage)
