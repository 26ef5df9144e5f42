package app.comic

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Comic

/**
 * The wait-free comic screen's data: the comic (manga/detail), its wait-free chapters as JSON
 * text (manga-free/get-chapter-list, newest first) and a chapter bought with coins
 * (manga/chapter-purchase).
 */
class ComicFetcher {

    private val api
        get() = RetrofitClient.apiService

    /**
     * A null id is sent as an empty string, not as a missing parameter.
     */
    suspend fun fetchComic(comicId: String?): Comic = api.getComicDetail(comicId.orEmpty()).apiData()

    suspend fun fetchChapters(comicId: String?): String = api.getFreeChapterList(comicId.orEmpty()).apiData()

    /**
     * Same rule for both ids. The purchase result is returned untyped.
     */
    suspend fun fetchDetail(comicId: String?, chapterId: String?): Any? =
        api.buyChapter(comicId.orEmpty(), chapterId.orEmpty()).apiData()
}
