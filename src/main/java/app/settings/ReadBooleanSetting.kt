package app.settings

import app.bitmaploader.ResourceUtils
import app.state.AgreementState
import util.AppContext

/**
 * Reads the settings data store, not the general data store used by the string and long
 * helpers.
 */
suspend fun readBooleanSetting(state: AgreementState, key: String, default: Boolean): Any? {
    // A missing key gives [default]; only the first value of the store's data is read.
    return PreferenceFlows.runWith(
        ResourceUtils.getSettingsDataStore(AppContext.getAppContext()).data,
        booleanSettingBlock(state, key, default)
    )
}
