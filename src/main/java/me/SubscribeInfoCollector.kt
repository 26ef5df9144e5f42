/*
 * Collects subscription info, records whether subscription SKUs need loading, and refreshes the
 * info when isRenewal is 2.
 */
package me

import be.AppData
import com.dratedor.oversea.comic.ui.home.MainActivity
import rj.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import prefs.PreferenceStore

class SubscribeInfoCollector(val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    collectFlow(activity.userViewModel.subscribeInfoFlow){
        // An isRenewal of 1 or 2 sets the flag and any other value clears it. The result is saved
        // on every emission.
        AppData.needLoadSubscribeSku = it.isRenewal == 1 || it.isRenewal == 2
        PreferenceStore.save(AppData.needLoadSubscribeSku, "s_app_need_load_subscribe_sku")
        if(it.isRenewal == 2)
            activity.userViewModel.refreshSubscribeInfo()
    }
}
}
