package app.settings

import app.bitmaploader.ResourceUtils
import prefs.PreferenceStore
import util.SpanStyleUtils

/**
 * Uses the general data store; default is handed to the block unchanged.
 */
suspend fun readStringSetting(store: PreferenceStore, key: String, default: String): Any? {
    return PreferenceFlows.runWith(
        ResourceUtils.getDataStore(SpanStyleUtils.getAppContext()).data,
        stringSettingBlock(store, key, default)
    )
}
