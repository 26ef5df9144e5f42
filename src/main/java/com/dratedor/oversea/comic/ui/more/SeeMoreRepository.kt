package com.dratedor.oversea.comic.ui.more

import com.dratedor.oversea.comic.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A page of a home section's full list (home/recommended-list). fetch is called by the compiled
 * page steps, which hand it their own continuation.
 */
class SeeMoreRepository {

    /**
     * Returns the page, or the suspended marker when the call suspends, in which case the page
     * goes to continuation later.
     */
    fun fetch(id: String, page: Int, pageSize: Int, continuation: Continuation<Any?>): Any? =
        suspend { RetrofitClient.apiService.getMore(id, page, pageSize).apiData() }
            .startCoroutineUninterceptedOrReturn(continuation)
}
