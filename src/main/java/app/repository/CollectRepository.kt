package app.repository

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic

/**
 * The collection tab's data: a page of the comics the user follows (manga/mine-mangas), the
 * comics recommended when it is empty (manga/liked) and the unfollowing of comics
 * (manga/batch-unfollow, ids joined with commas).
 */
class CollectRepository {

    private val api
        get() = RetrofitClient.apiService

    /**
     * page and pageSize pass straight to the server's paging.
     */
    suspend fun getCollectList(page: Int, pageSize: Int): CatalogDetail = api.getMyComic(page, pageSize).apiData()

    suspend fun getRecommendList(): List<Comic> = api.getLike().apiData()

    /**
     * A null id is sent as an empty string.
     */
    suspend fun deleteCollect(mangaId: String?): Any? = api.batchUnFollow(mangaId.orEmpty()).apiData()
}
