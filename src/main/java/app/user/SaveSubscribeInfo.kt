/*
 * Emits the subscription info into the view model's subscribeInfo, passing null through as it is.
 */
package app.user

import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.saveSubscribeInfo(info: SubscribeInfo?) {
    subscribeInfo.emit(info)
}
