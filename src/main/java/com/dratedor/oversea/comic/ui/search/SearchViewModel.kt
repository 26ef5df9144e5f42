package com.dratedor.oversea.comic.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invite.InviteSearchRepository
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Recommend
import kotlinx.coroutines.launch

/**
 * The search screen: the recommended searches (search-recommended) and the pages of comics a
 * keyword finds (search). page is the next page of the current keyword; a failed request gives
 * null.
 */
class SearchViewModel : ViewModel() {

    val repository = InviteSearchRepository()

    val pageSize = 20

    /**
     * The next page to request for keyword; 1 is the first page.
     */
    var page = 1

    var keyword = ""

    val recommendData = MutableLiveData<List<Recommend>?>()

    val resultData = MutableLiveData<CatalogDetail?>()

    val moreData = MutableLiveData<CatalogDetail?>()

    @Suppress("UNCHECKED_CAST")
    fun loadRecommend() {
        viewModelScope.launch {
            recommendData.value = try {
                repository.fetchRecommendations("") as List<Recommend>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun search(word: String) {
        keyword = word
        // Reset before the request, so a new keyword starts again from page 1.
        page = 1
        viewModelScope.launch { resultData.value = loadPage() }
    }

    fun loadMore() {
        // Uses the keyword and page left by the latest search or load.
        viewModelScope.launch { moreData.value = loadPage() }
    }

    private suspend fun loadPage(): CatalogDetail? = try {
        (repository.searchBooks(keyword, page, pageSize) as CatalogDetail?).also { page++ }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
