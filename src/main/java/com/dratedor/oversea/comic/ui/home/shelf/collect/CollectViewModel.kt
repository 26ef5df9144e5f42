package com.dratedor.oversea.comic.ui.home.shelf.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.launchRequest
import app.base.requestStep
import app.collect.CollectCheckSuspend
import app.collect.CollectDetailAppender
import app.collect.CollectDetailUpdater
import app.collect.CollectErrorClearUpdated
import app.collect.CollectErrorResetNull
import app.collect.CollectListUpdater
import app.collect.CollectLoadSuspend
import app.collect.CollectReloadSuspend
import app.repository.CollectRepository
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic

/**
 * The collection tab: updatedDetail is the first page of followed comics, appendedDetail each
 * further page (null when a page fails), listData the recommendations and collectFlag the result
 * of an unfollow. loadedCount is how many pages are shown.
 */
class CollectViewModel : ViewModel() {

    /**
     * The result of an unfollow. Its success step and its last step both set true: the result is
     * passed on once per unfollow (handled is cleared when the unfollow starts).
     */
    class CollectFlag : MutableLiveData<Boolean>() {
        var handled = false

        /**
         * A true that follows a handled true is dropped, so the two true steps of one unfollow
         * reach observers once. A false or null clears handled and always passes, e.g. true, true,
         * false, true posts true, false, true.
         */
        override fun setValue(value: Boolean?) {
            if (value == true && handled) return
            handled = value == true
            super.setValue(value)
        }
    }

    val repository = CollectRepository()

    val pageSize = 20

    @JvmField
    var loadedCount = 0

    /** The next page to load. */
    val page: Int
        get() = loadedCount + 1

    @JvmField
    val updatedDetail = MutableLiveData<CatalogDetail?>()

    @JvmField
    val appendedDetail = MutableLiveData<CatalogDetail?>()

    @JvmField
    val collectFlag = CollectFlag()

    @JvmField
    val listData = MutableLiveData<List<Comic>?>()

    fun reloadData() {
        // The count starts again before the request, so page reads 1 for the first page.
        loadedCount = 0
        launchRequest(requestStep { CollectReloadSuspend(this) }, CollectDetailUpdater(this, null), CollectErrorClearUpdated(this, null))
    }

    /**
     * Pull-to-refresh is a full reload: loadedCount goes back to 0.
     */
    fun refresh() = reloadData()

    fun loadMore() {
        // The page asked for is loadedCount + 1, e.g. 3 after two pages are shown.
        launchRequest(requestStep { CollectLoadSuspend(this) }, CollectDetailAppender(this, null), CollectErrorResetNull(this, null))
    }

    fun loadRecommendData() {
        launchRequest(requestStep { CollectCheckSuspend(this) }, CollectListUpdater(this, null))
    }
}
