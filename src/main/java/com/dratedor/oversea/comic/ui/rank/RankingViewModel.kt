package com.dratedor.oversea.comic.ui.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.launchRequest
import app.ranking.view.RankingEmptyLambda
import app.ranking.view.RankingListUpdateLambda
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.Recommend
import kotlinx.coroutines.launch
import remote.ComicRemoteSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The ranking screen: rankTypes holds the kinds of ranking (null when they fail to load); a page's
 * view model holds its ranking in rankItems (empty when it fails to load).
 */
class RankingViewModel : ViewModel() {

    /** A list the compiled steps replace with update. */
    class ListData : MutableLiveData<List<Recommend>>() {
        fun update(list: List<Recommend>?) {
            // A null list is stored as empty, so observers never receive null from update.
            value = list.orEmpty()
        }
    }

    val remoteSource = ComicRemoteSource()

    val rankTypes = MutableLiveData<List<RankType>?>()

    @JvmField
    val rankItems = ListData()

    @JvmField
    val gridItems = ListData()

    fun loadTypes() {
        viewModelScope.launch {
            // Any exception gives null, which the activity ignores, leaving the tabs as they were.
            rankTypes.value = try {
                remoteSource.requestAll()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun loadRanking(typeId: Int) {
        // The second block handles a loaded page; the third runs on an exception, in place of the
        // list update.
        launchRequest(
            { continuation: Continuation<Any?> -> requestPage(typeId, continuation) },
            RankingListUpdateLambda(this, null),
            { _: Exception, continuation: Continuation<Any?> -> RankingEmptyLambda(this, null).invoke(continuation) }
        )
    }

    /**
     * This returns COROUTINE_SUSPENDED if the request suspends, otherwise its result; a later
     * result goes to the continuation.
     */
    private fun requestPage(typeId: Int, continuation: Continuation<Any?>): Any? =
        suspend { remoteSource.requestPage(typeId) }.startCoroutineUninterceptedOrReturn(continuation)
}
