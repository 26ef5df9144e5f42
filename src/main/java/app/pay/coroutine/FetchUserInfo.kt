/*
 * Fetches user info through the view model's repository and returns the result untyped as Any?.
 */
package app.pay.coroutine

import com.dratedor.oversea.comic.ui.pay.PayViewModel

class FetchUserInfo(private val model: PayViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return model.repository.fetchUserInfo()
    }
}
