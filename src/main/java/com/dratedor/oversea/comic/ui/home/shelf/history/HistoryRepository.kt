package com.dratedor.oversea.comic.ui.home.shelf.history

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Recommend

/**
 * The history tab's server data: the comics recommended below the history (manga/liked) and the
 * banner above it (the Hot tab's banner of home/recommended).
 */
class HistoryRepository {

    /**
     * count caps the list. take returns fewer when the server sends fewer, and an empty list for
     * 0.
     */
    suspend fun getRecommendList(count: Int): List<Comic> = RetrofitClient.apiService.getLike().apiData().take(count)

    /**
     * Page 1 of home/recommended; only its banner is kept.
     */
    suspend fun requestHistoryList(): List<Recommend> = RetrofitClient.apiService.getRecommend(1).apiData().banner
}
