package data

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.UpdateTab

/**
 * Comic lists of the home tabs. Only the compiled continuations in coupon/ (LoadAllContinuation
 * and its siblings) name these loads; no screen calls them, so which list each one loads follows
 * the names alone: all genres, the update tabs and the ranking types, and the week's updates and a
 * ranking by their number.
 */
class ComicRepository {

    /**
     * A getter, not a stored value, so each load reads RetrofitClient.apiService anew.
     */
    private val api
        get() = RetrofitClient.apiService

    /**
     * Every load is one request; nothing is cached here, so a repeated call asks the server again.
     */
    suspend fun loadAll(): List<Catalog> = api.getCatalog().apiData()

    suspend fun loadInfo(): List<UpdateTab> = api.getUpdateTabs().apiData()

    suspend fun loadList(week: Int): List<UpdateComic> = api.getUpdateList(week).apiData()

    suspend fun loadPage(typeId: Int): List<Recommend> = api.getRankList(typeId).apiData()

    suspend fun loadStatus(): List<RankType> = api.getRankType().apiData()
}
