package com.dratedor.oversea.comic.ui.read.rank

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.GalvoRaComic

/**
 * The top charts: the hottest comics, each with the chapter the user last read (manga/hot-leaderboard).
 */
class GalvoRaRepository {
    /**
     * Exceptions are not caught here; they go to the caller.
     */
    suspend fun fetchGalvoRa(): List<GalvoRaComic> = RetrofitClient.apiService.galvoRaList().apiData()
}
