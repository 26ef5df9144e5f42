package app.settings

import app.bitmaploader.ResourceUtils
import app.settings.PreferenceFlows as NumberExt
import prefs.PreferenceStore as StringSettingStore
import util.SpanStyleUtils

/**
 * Uses the general data store; defaultValue is handed to the block unchanged.
 */
suspend fun saveStringSetting(setting: StringSettingStore, displayName: String, defaultValue: String): Any? {
    return NumberExt.runWith(
        ResourceUtils.getDataStore(SpanStyleUtils.getAppContext()).data,
        stringSettingBlock(setting, displayName, defaultValue)
    )
}
