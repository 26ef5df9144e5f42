/*
 * Loads one wait-free comic and its chapter list as two independent requests through
 * launchRequest. getComic's outcome is handled by ComicLoader and ErrorHandler, built with this
 * view model. A chapter success goes to ChapterListLoader, while a chapter failure sets
 * chapterListData to null, which the activity shows as its error state.
 */
package com.dratedor.oversea.comic.ui.home.waitfree.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.launchRequest
import app.comic.ChapterListLoader
import app.comic.ComicFetcher
import app.comic.ComicLoader
import app.comic.ErrorHandler
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A wait-free comic: comicData holds the comic (null when it failed to load), chapterListData its
 * chapters; unlockMessage carries the error of a failed gold unlock.
 */
class WaitFreeComicDetailViewModel : ViewModel() {

    val repository = ComicFetcher()

    @JvmField
    val comicData = MutableLiveData<Comic?>()

    @JvmField
    val chapterListData = MutableLiveData<List<WaitFreeDetailChapter>?>()

    val unlockMessage = MutableLiveData<String>()

    fun getComic(comicId: String) {
        launchRequest(
            { continuation: Continuation<Any?> ->
                suspend { repository.fetchComic(comicId) }.startCoroutineUninterceptedOrReturn(continuation)
            },
            ComicLoader(this, null),
            ErrorHandler(this, null)
        )
    }

    fun getChapterList(comicId: String) {
        launchRequest(
            { continuation: Continuation<Any?> ->
                suspend { repository.fetchChapters(comicId) }.startCoroutineUninterceptedOrReturn(continuation)
            },
            ChapterListLoader(this, null),
            { _: Exception, _: Continuation<Any?> -> chapterListData.value = null }
        )
    }
}
