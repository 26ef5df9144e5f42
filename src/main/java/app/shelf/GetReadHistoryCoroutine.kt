/*
 * Reads the stored read-history list for one user id through the shared database's history DAO.
 */
package app.shelf

import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

suspend fun GetReadHistoryCoroutine(
    viewModel: HistoryViewModel,
    userId: String
) = DBManager.comicDatabase
    .createHistoryDao()
    .getReadHistoryList(userId)
