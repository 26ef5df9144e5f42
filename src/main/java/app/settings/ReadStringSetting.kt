package app.settings

import app.bitmaploader.ResourceUtils
import prefs.PreferenceStore
import util.AppContext

/**
 * Uses the general data store; default is handed to the block unchanged.
 */
suspend fun readStringSetting(store: PreferenceStore, key: String, default: String): Any? {
    // A missing key gives [default]; only the first value of the store's data is read.
    return PreferenceFlows.runWith(
        ResourceUtils.getDataStore(AppContext.getAppContext()).data,
        stringSettingBlock(store, key, default)
    )
}
