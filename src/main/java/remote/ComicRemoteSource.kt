package remote

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.Recommend

/**
 * The ranking screen's data: the kinds of ranking (home/ranking-type) and one ranking's comics
 * (home/ranking-list).
 */
class ComicRemoteSource {

    /**
     * There is no paging: the types and a ranking's comics each come in one request.
     */
    suspend fun requestAll(): List<RankType> = RetrofitClient.apiService.getRankType().apiData()

    suspend fun requestPage(typeId: Int): List<Recommend> = RetrofitClient.apiService.getRankList(typeId).apiData()
}
