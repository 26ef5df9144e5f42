/*
 * Deletes the given comics from the stored reading history through the shared database's history
 * DAO.
 */
package app.shelf

import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

suspend fun DeleteHistoryListCoroutine(
    viewModel: HistoryViewModel,
    data: List<Any>
) {
    // Items that are not ComicEntity are dropped before deletion.
    DBManager.comicDatabase.createHistoryDao().deleteList(data.filterIsInstance<ComicEntity>())
}
