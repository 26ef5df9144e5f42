/*
 * Builds the Popular page's rows in a fixed order from several HomeRepository calls and posts them
 * to homeData in one step. load runs buildRows in viewModelScope and turns any exception into
 * null. Inside buildRows, only the reading-history request may fail on its own, which just drops
 * the history row. Recommended sections become row types through section, which drops empty ones.
 */
package com.dratedor.oversea.comic.ui.home.hot.popular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmaploader.ResourceUtils
import app.home.HomeRepository
import be.AppData
import com.dratedor.oversea.comic.model.PopularType
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.dratedor.oversea.comic.model.adapter.home.TypeCatalog
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeHistory
import com.dratedor.oversea.comic.model.adapter.home.TypeHomeBanner
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch

/**
 * The Popular page of the Hot tab: the banner, the shortcut buttons, the recommended sections of
 * home/recommended, the reading history, the rankings and the genres, as the rows of one list.
 * homeData is null after a failed load.
 */
class PopularViewModel : ViewModel() {

    val repository = HomeRepository()

    val homeData = MutableLiveData<List<Any>?>()

    fun load() {
        viewModelScope.launch {
            homeData.value = try {
                buildRows()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure anywhere except the history request posts null, which replaces any
                // rows shown before.
                null
            }
        }
    }

    private suspend fun buildRows(): List<Any> {
        // getRecommend(1) supplies the banner and both section lists. hotList rows come before the
        // history row, and recommendList rows come after the genres.
        val popular = repository.getRecommend(1)
        val rows = ArrayList<Any>()
        if (popular.banner.isNotEmpty()) rows.add(TypeHomeBanner(popular.banner))
        rows.add(TypeButton(buttons()))
        popular.hotList.forEach { section(it)?.let(rows::add) }
        // A failed history request drops only this row and does not fail the whole page. A user
        // who is not signed in is looked up by deviceId.
        val history = try {
            repository.getReadHistory(AppData.user?.id ?: AppData.deviceId)
        } catch (e: Exception) {
            emptyList()
        }
        if (history.isNotEmpty()) rows.add(TypeHistory(history))
        val rankTypes = repository.getRankType()
        if (rankTypes.isNotEmpty()) {
            // Makes one getRankList request per ranking type, one after another, and cuts each
            // list to its first RANK_ROWS entries. For example, 4 types give 4 lists of at most 3
            // comics, in the same order as rankTypes.
            rows.add(TypeRankVertical(rankTypes, rankTypes.map { repository.getRankList(it.id).take(RANK_ROWS) }))
        }
        val catalogs = repository.getCatalog()
        if (catalogs.isNotEmpty()) {
            rows.add(TypeCatalog(ResourceUtils.getString(R.string.app_comic_genres), catalogs))
        }
        popular.recommendList.forEach { section(it)?.let(rows::add) }
        return rows
    }

    // The row kind of a recommended section follows its style: 1 grid, 2 horizontal, 3 vertical, 4 centre image
    private fun section(type: PopularType): Any? {
        // A section with a null or empty list gives null, and the forEach callers add no row for
        // it.
        val list: List<Recommend> = type.list ?: return null
        if (list.isEmpty()) return null
        // Style 1 is a 3-column grid, and any unlisted style falls back to a 2-column grid; for
        // example, styleType 7 gives TypeGrid with 2.
        return when (type.styleType) {
            1 -> TypeGrid(type.id, type.title, 3, list)
            2 -> TypeHorizontal(type.id, type.title, list)
            3 -> TypeVerticalLeft(type.id, type.title, list)
            4 -> TypeVerticalCenter(type.id, type.title, list)
            else -> TypeGrid(type.id, type.title, 2, list)
        }
    }

    /**
     * Ranking, top charts, genres and search always come first, in that order.
     */
    private fun buttons(): List<TypeButton.Button> {
        val list = arrayListOf(
            TypeButton.Button(ResourceUtils.getString(R.string.app_comic_ranking), R.mipmap.icon_rank_num_bg),
            TypeButton.Button(ResourceUtils.getString(R.string.app_comic_top_charts), R.mipmap.icon_read_rank_star_bg),
            TypeButton.Button(ResourceUtils.getString(R.string.app_comic_genres), R.mipmap.icon_no_data_catalog),
            TypeButton.Button(ResourceUtils.getString(R.string.app_comic_search), R.mipmap.icon_home_button_search),
        )
        // The task centre gets the fifth column when the config switches it on
        if (AppData.config?.taskCenterSwitch == 1) {
            list.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_task), R.mipmap.icon_mine_task))
        }
        return list
    }

    companion object {
        /**
         * How many comics each ranking shows in the rankings row.
         */
        const val RANK_ROWS = 3
    }
}
