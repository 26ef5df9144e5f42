/*
 * Passes the key to the repository's homeStringRequest and returns its result.
 */
package me

import com.dratedor.oversea.comic.ui.home.MainViewModel

suspend fun homeStringRequestTask(model: MainViewModel, key: String) = model.repository.homeStringRequest(key)
