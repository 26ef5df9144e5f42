package app.data

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.PopularType
import com.dratedor.oversea.comic.model.adapter.waitfree.TypeBanner
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal

/**
 * The wait-free tab's rows: the sections home/recommended holds for the wait-free platform (2),
 * a banner first; a section of style 6 is a horizontal row, any other a grid.
 */
class WaitFreeRepository {

    suspend fun loadPage(page: Int): List<Any> {
        val popular = RetrofitClient.apiService.getRecommend(PLAT_WAIT_FREE).apiData()
        val rows = ArrayList<Any>()
        // The banner row comes only when banners exist. Hot sections come before recommended ones,
        // in server order.
        if (popular.banner.isNotEmpty()) rows.add(TypeBanner(popular.banner))
        (popular.hotList + popular.recommendList).forEach { section(it)?.let(rows::add) }
        return rows
    }

    private fun section(type: PopularType): Any? {
        val list = type.list
        // A null or empty section adds no row.
        if (list.isNullOrEmpty()) return null
        return when (type.styleType) {
            // Style 6 alone is horizontal. Every other style value is a grid.
            6 -> WaitTypeHorizontal(type.id, type.title, list)
            else -> WaitTypeGrid(type.id, type.title, 2, list)
        }
    }

    companion object {
        const val PLAT_WAIT_FREE = 2
    }
}
