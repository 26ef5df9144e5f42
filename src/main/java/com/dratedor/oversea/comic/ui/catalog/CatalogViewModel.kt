/*
 * Loads the genre list and comic pages through launchRequest and hands each result to a LiveData
 * that CatalogActivity observes. loadMore adds each page's size to totalCount, then posts the
 * page, or posts null when the request throws.
 */
package com.dratedor.oversea.comic.ui.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.launchRequest
import app.catalog.CatalogLoadCoroutine
import app.catalog.CatalogPageLoadCoroutine
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.CatalogDetail
import runtime.ComicRepository
import kotlin.coroutines.Continuation

/**
 * The genre screen: catalogList holds the genres, refreshData a first page of comics and
 * loadMoreData each following page; totalCount is how many comics are shown.
 */
class CatalogViewModel : ViewModel() {

    val repository = ComicRepository()

    /**
     * CatalogActivity treats a loadMoreData page with fewer than pageSize items (null counts as 0)
     * as the last one and stops load-more; for example, 13 < 20 ends paging.
     */
    val pageSize = 20

    /**
     * Grows by the size of each loadMore page, so pages of 20 and 13 give 33; a null page adds 0.
     */
    var totalCount = 0

    val catalogList = MutableLiveData<List<Catalog>?>()

    val refreshData = MutableLiveData<CatalogDetail?>()

    val loadMoreData = MutableLiveData<CatalogDetail?>()

    fun loadCatalog() {
        // The callback receives the result untyped and casts it to a genre list, which may be
        // null.
        launchRequest(
            CatalogLoadCoroutine(this, null),
            { result: Any?, _: Continuation<Any?> ->
                @Suppress("UNCHECKED_CAST")
                catalogList.value = result as List<Catalog>?
            }
        )
    }

    fun loadMore(catalogId: Int, statusId: Int, sortId: Int, extraId: Int) {
        launchRequest(
            CatalogPageLoadCoroutine(this, catalogId, statusId, sortId, extraId, null),
            { result: Any?, _: Continuation<Any?> ->
                val detail = result as CatalogDetail?
                totalCount += detail?.list?.size ?: 0
                // Posted only after totalCount is updated, so any observer of loadMoreData sees a
                // count that includes this page.
                loadMoreData.value = detail
            },
            { _: Exception, _: Continuation<Any?> -> loadMoreData.value = null }
        )
    }
}
