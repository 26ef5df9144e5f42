/*
 * Holds four LiveData for the history tab, and each public method fills one of them. Every method
 * launches in viewModelScope, which runs on the main thread, so it can set `.value` directly. It
 * then awaits a step from app.shelf that is handed this view model. A failure is printed. After a
 * failure, historyData still gets an empty list, recommendData and bannerData keep whatever they
 * held, and deleteData is left unchanged.
 */
package com.dratedor.oversea.comic.ui.home.shelf.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shelf.DeleteHistoryListCoroutine
import app.shelf.GetReadHistoryCoroutine
import app.shelf.GetRecommendListCoroutine
import app.shelf.RequestHistoryListCoroutine
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import kotlinx.coroutines.launch

/**
 * The history tab: historyData is what the user read (the device's history table), deleteData the
 * rows just deleted, recommendData the comics recommended below and bannerData the banner above.
 */
class HistoryViewModel : ViewModel() {

    val repository = HistoryRepository()

    val historyData = MutableLiveData<List<ComicEntity>>()

    val deleteData = MutableLiveData<List<ComicEntity>>()

    val recommendData = MutableLiveData<List<Comic>>()

    val bannerData = MutableLiveData<List<Recommend>>()

    fun matchHistoryData(userId: String) {
        viewModelScope.launch {
            // The try is an expression, so historyData gets a value whether the read succeeds or
            // fails. A thrown exception becomes emptyList(), which an observer cannot tell apart
            // from having no history.
            historyData.value = try {
                GetReadHistoryCoroutine(this@HistoryViewModel, userId)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    fun getRecommendList(count: Int) {
        viewModelScope.launch {
            try {
                // On failure this assignment never runs, so observers see no new value and the
                // previous list stays.
                recommendData.value = GetRecommendListCoroutine(this@HistoryViewModel, count)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun requestHistoryList() {
        viewModelScope.launch {
            try {
                // Like the recommendations, a failed request leaves bannerData untouched rather
                // than clearing it.
                bannerData.value = RequestHistoryListCoroutine(this@HistoryViewModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The given rows leave the history table. */
    fun deleteHistory(rows: List<ComicEntity>) {
        viewModelScope.launch {
            try {
                DeleteHistoryListCoroutine(this@HistoryViewModel, rows)
                // This is set only after DeleteHistoryListCoroutine returns without throwing. If
                // the delete fails, the rows are never reported as deleted.
                deleteData.value = rows
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
