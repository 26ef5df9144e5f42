package com.dratedor.oversea.comic.ui.read

import ae.EventMessage
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.ChapterDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The reader's data: the comic, its chapters (the server sends them as a JSON string), the pages
 * of a chapter, the reading history row of this comic (Room) and the hot leaderboard of the rank
 * float. Failed requests are told on [errorSF] and end the loading state.
 */
class ReadViewModel : ViewModel() {

    // Chapters of the comic, for the reader's previous/next
    val chapterListData = MutableLiveData<List<Chapter>>()

    // The same chapters, as the catalog lists them
    val catalogData = MutableLiveData<List<Chapter>>()

    // A chapter's pages, with whether they go after the pages shown (next chapter) or replace them
    val contentData = MutableLiveData<Pair<ChapterDetail, Boolean>>()

    // The page position the reader is at, posted by the page list as it scrolls
    val progressData = MutableLiveData<Int>()

    val comicData = MutableLiveData<Comic>()

    // This comic's history row of the reading user, or null before the first reading
    val historyData = MutableLiveData<ComicEntity?>()

    val rankData = MutableLiveData<List<GalvoRaComic>>()

    // true while a chapter's pages are being fetched, false once they came (or failed)
    val loadingSF = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val followSF = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * tryEmit never suspends: with no collector the value is dropped, and when the buffer of 1 is
     * full it returns false and the value is lost.
     */
    val errorSF = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val gson = Gson()

    fun getComicDetail(userId: String, comicId: Int) {
        viewModelScope.launch {
            // The Room query runs on the IO dispatcher; a failure counts as no history, the same
            // as a first reading.
            val row = try {
                withContext(Dispatchers.IO) {
                    // All of the user's rows are read and the first one for this comic is kept;
                    // none gives null.
                    DBManager.comicDatabase.createHistoryDao().getReadHistoryList(userId)
                        .firstOrNull { it.comicId == comicId }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Set back on the main dispatcher once withContext returns.
            historyData.value = row
        }
    }

    fun getComic(id: String) {
        viewModelScope.launch {
            try {
                comicData.value = RetrofitClient.apiService.getComicDetail(id).apiData()
            } catch (e: Exception) {
                // An exception without a message is told as an empty string.
                errorSF.tryEmit(e.message ?: "")
            }
        }
    }

    fun getChapterList(id: String) {
        viewModelScope.launch {
            try {
                val json = RetrofitClient.apiService.getChapterList(id).apiData()
                // The TypeToken keeps the List<Chapter> element type, which a plain List class
                // would lose, leaving Gson without the Chapter type.
                val list: List<Chapter> = gson.fromJson(json, object : TypeToken<List<Chapter>>() {}.type)
                chapterListData.value = list
                // Both hold the same list object, so a change to a Chapter, such as checked, is
                // seen through both.
                catalogData.value = list
            } catch (e: Exception) {
                errorSF.tryEmit(e.message ?: "")
            }
        }
    }

    fun getChapterContent(workId: String, chapterId: String, append: Boolean) {
        // Emitted before the request starts, so the loading state shows at once.
        loadingSF.tryEmit(true)
        viewModelScope.launch {
            try {
                val json = RetrofitClient.apiService.getChapterDetail(workId, chapterId).apiData()
                // append goes with the pages, so the observer knows whether to add them after the
                // shown pages or replace them.
                contentData.value = Pair(gson.fromJson(json, ChapterDetail::class.java), append)
            } catch (e: Exception) {
                errorSF.tryEmit(e.message ?: "")
            }
            // Runs after a success or a caught failure alike, so the loading state always ends.
            loadingSF.tryEmit(false)
        }
    }

    fun saveReadHistory(entity: ComicEntity) {
        // A copy, so later changes of the reader's row do not reach the one being written
        val row = entity.copy()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DBManager.comicDatabase.createHistoryDao().insert(row)
                // The shelf's history tab reloads what was read
                EventBus.getDefault().post(EventMessage(1023, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getRankList() {
        viewModelScope.launch {
            try {
                rankData.value = RetrofitClient.apiService.galvoRaList().apiData()
            } catch (e: Exception) {
                // A failed fetch is only logged; rankData keeps its last value.
                e.printStackTrace()
            }
        }
    }

    fun follow(workId: String) {
        viewModelScope.launch {
            try {
                RetrofitClient.apiService.follow(workId).apiData()
                // Told only after the server call returned without an exception; it carries the
                // work id.
                followSF.tryEmit(workId)
            } catch (e: Exception) {
                errorSF.tryEmit(e.message ?: "")
            }
        }
    }

    // The auto-buy switch of the pay dialog, kept on the server too (1 on, 0 off)
    fun autoBuy(on: Int) {
        viewModelScope.launch {
            try {
                // The Int is sent as its string, "1" or "0".
                RetrofitClient.apiService.autoBuy(on.toString()).apiData()
            } catch (e: Exception) {
                errorSF.tryEmit(e.message ?: "")
            }
        }
    }
}
