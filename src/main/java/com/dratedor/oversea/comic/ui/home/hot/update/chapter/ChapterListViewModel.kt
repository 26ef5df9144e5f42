/*
 * load starts two independent coroutines, so the comic and its chapters can arrive in either
 * order, and one can fail while the other still posts its result.
 */
package com.dratedor.oversea.comic.ui.home.hot.update.chapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import util.StringUtils

/**
 * A comic (manga/detail) and its chapters (v/manga/chapter-list, a JSON text); null when they
 * fail to load.
 */
class ChapterListViewModel : ViewModel() {

    val comicData = MutableLiveData<Comic?>()

    val chapterData = MutableLiveData<List<Chapter>?>()

    fun load(comicId: String) {
        val api = RetrofitClient.apiService
        viewModelScope.launch {
            comicData.value = try {
                api.getComicDetail(comicId).apiData()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        viewModelScope.launch {
            chapterData.value = try {
                // The chapter list arrives as text. It is normalised by StringUtils and parsed
                // with a TypeToken, so Gson builds a List<Chapter> rather than an untyped list.
                val json = StringUtils.normalize(api.getChapterList(comicId).apiData())
                Gson().fromJson<List<Chapter>>(json, object : TypeToken<List<Chapter>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Parse errors also end up here, so malformed text gives null, the same as a
                // failed request.
                null
            }
        }
    }
}
