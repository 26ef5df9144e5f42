package com.dratedor.oversea.comic.ui.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.launchRequest
import app.seemore.RefreshPageContinuation
import com.dratedor.oversea.comic.model.Recommend
import kotlin.coroutines.Continuation

/**
 * The see-more list: page is the next page to load. refresh loads the first page into
 * refreshData; a load-more page goes to loadMoreData (SeeMoreRefreshListener). A failed request
 * leaves the list as it is and ends the loading in loadFinished.
 */
class SeeMoreViewModel : ViewModel() {

    val repository = SeeMoreRepository()

    var page = 1

    val pageSize = 20

    val refreshData = MutableLiveData<List<Recommend>>()

    val loadMoreData = MutableLiveData<List<Recommend>>()

    val loadFinished = MutableLiveData<Boolean>()

    fun refresh(id: String) {
        // Reset before the request, so a refresh asks for page 1 even after load-more pages.
        page = 1
        launchRequest(
            RefreshPageContinuation(this, id, null),
            { result: Any?, _: Continuation<Any?> ->
                @Suppress("UNCHECKED_CAST")
                refreshData.value = result as List<Recommend>? ?: emptyList()
                // Only a successful first page moves page to 2; a failure leaves it at 1.
                page = 2
            },
            onComplete = { _: Continuation<Any?> -> loadFinished.value = true },
        )
    }
}
