/*
 * Calls AppUtils.delay with 2000L, then returns the remote user status untyped.
 */
package app.user

import util.AppUtils
import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend inline fun UserViewModel.delayedUserLoad(): Any? {
        AppUtils.delay(2000L)
        return remoteSource.fetchUserStatus()
    }
