/*
 * Passes the key to the repository's homeTokenRequest and returns its result.
 */
package me

import com.dratedor.oversea.comic.ui.home.MainViewModel

suspend fun homeTokenRequestTask(model: MainViewModel, key: String) = model.repository.homeTokenRequest(key)
