/*
 * Forwards the key and value to the repository's homeRequest and returns its result.
 */
package me

import com.dratedor.oversea.comic.ui.home.MainViewModel

suspend fun homeRequestTask(model: MainViewModel, key: String, value: String) = model.repository.homeRequest(key, value)
