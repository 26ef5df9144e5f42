package app.settings

import app.bitmaploader.ResourceUtils
import prefs.PreferenceStore
import util.AppContext

/**
 * Runs [longSettingBlock] on the data of the app's data store.
 */
suspend fun readLongSetting(store: PreferenceStore, key: String, default: Long): Any? {
    // The block is built before runWith is called, so its parameters are fixed at call time.
    return PreferenceFlows.runWith(
        ResourceUtils.getDataStore(AppContext.getAppContext()).data,
        longSettingBlock(store, key, default)
    )
}
