package com.dratedor.oversea.comic.ui.advertise

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Ad
import com.dratedor.oversea.comic.model.AdCount
import com.dratedor.oversea.comic.model.AdDetail

/**
 * The ad endpoints. A server error is thrown as ApiException.
 */
class AdvertiseRepository {

    // The watch-ad unlocks the user has left (ads/get-view-count)
    suspend fun getAdStatus(): AdCount = RetrofitClient.apiService.getAdCount().apiData()

    // The popup ads of one ad id (/ad); the server answers them all at once, so no page is sent
    suspend fun getAdPageInfo(platformId: Int, currentPage: Int): List<Ad> =
        RetrofitClient.apiService.getAd(platformId).apiData()

    // The ad units of one kind at one place in the app (ads/type/get-list)
    suspend fun getAdsPageInfo(type: String, position: Int, advertiser: Int): List<AdDetail> =
        RetrofitClient.apiService.getAdList(type, position, advertiser).apiData()

    // Unlocks the chapter after a watched ad; answers the unlocks left (ads/unlock-chapter)
    suspend fun unlockChapter(comicId: Int, chapterId: Int): AdCount =
        RetrofitClient.apiService.unlockChapterByAd(comicId, chapterId).apiData()
}
