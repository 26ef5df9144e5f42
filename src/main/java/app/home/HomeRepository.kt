package app.home

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Popular
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.UpdateTab
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

/**
 * The Hot tab's data: the recommended sections of a platform (1 the Hot tab, 2 the wait-free
 * tab), the genres, the rankings, the daily updates and the reading history kept on the device.
 * Handed to every ActivityComponentImpl when it is built.
 */
class HomeRepository {

    /**
     * The service is looked up on each call rather than kept here.
     */
    private val api
        get() = RetrofitClient.apiService

    /**
     * plat picks the section set: 1 the Hot tab, 2 the wait-free tab.
     */
    suspend fun getRecommend(plat: Int): Popular = api.getRecommend(plat).apiData()

    suspend fun getCatalog(): List<Catalog> = api.getCatalog().apiData()

    suspend fun getRankType(): List<RankType> = api.getRankType().apiData()

    suspend fun getRankList(typeId: Int): List<Recommend> = api.getRankList(typeId).apiData()

    suspend fun getUpdateTabs(): List<UpdateTab> = api.getUpdateTabs().apiData()

    /**
     * week picks which day's updates, as the update tabs name it.
     */
    suspend fun getUpdateList(week: Int): List<UpdateComic> = api.getUpdateList(week).apiData()

    /**
     * History comes from the device's database only, filtered by user, so it needs no network.
     */
    suspend fun getReadHistory(userId: String): List<ComicEntity> =
        DBManager.comicDatabase.createHistoryDao().getReadHistoryList(userId)
}
