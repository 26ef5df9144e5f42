/*
 * Exercises the reading-history DAO on the app's database. A second insert for the same comic and
 * user should replace the first row, a query should return only that user's rows with the newest
 * updateTime first, and deleteList should remove exactly the rows given. Worked case: comic 7,
 * read at time 1 and again at time 4, ends ahead of comic 8 at time 2, and u2's comic 9 never
 * shows for u1.
 */
package com.dratedor.oversea.comic.model.database

import android.app.Application
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryDaoTest {

    @Test
    fun readingHistoryIsStoredPerUserNewestFirst() = runBlocking {
        // The plain Application from @Config does not run the app's own start-up, so the database
        // is set up here before the DAO is used.
        DBManager.init(RuntimeEnvironment.getApplication())
        val dao = DBManager.comicDatabase.createHistoryDao()

        dao.insert(ComicEntity(7, "Comic 7", chapterId = "71", chapterName = "Ch 1", userid = "u1", updateTime = 1L))
        dao.insert(ComicEntity(8, "Comic 8", chapterId = "81", userid = "u1", updateTime = 2L))
        dao.insert(ComicEntity(9, "Comic 9", chapterId = "91", userid = "u2", updateTime = 3L))
        // reading comic 7 again replaces its row with the new chapter
        dao.insert(ComicEntity(7, "Comic 7", chapterId = "72", chapterName = "Ch 2", userid = "u1", updateTime = 4L))

        val history = dao.getReadHistoryList("u1")
        assertEquals(listOf(7, 8), history.map { it.comicId })
        assertEquals("Ch 2", history[0].chapterName)

        // take(1) is the re-read comic 7, the newest row, so only comic 8 should remain for u1.
        dao.deleteList(history.take(1))
        assertEquals(listOf(8), dao.getReadHistoryList("u1").map { it.comicId })
        DBManager.comicDatabase.close()
    }
}
