/*
 * Suspends while the view model's repository fetches the rank data, and returns that result.
 */
package app.galvora

import com.dratedor.oversea.comic.ui.read.rank.GalvoRaViewModel

suspend fun GalvoRaViewModel.loadRankData() = repository.fetchGalvoRa()
