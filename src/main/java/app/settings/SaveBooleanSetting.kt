package app.settings

import app.bitmaploader.ResourceUtils
import app.settings.PreferenceFlows as NumberExt
import app.state.AgreementState
import util.SpanStyleUtils

/**
 * Reads the settings data store, not the general data store used by the string and chapter
 * helpers.
 */
suspend fun saveBooleanSetting(state: AgreementState, manager: String, value: Boolean): Any? {
    return NumberExt.runWith(
        ResourceUtils.getSettingsDataStore(SpanStyleUtils.getAppContext()).data,
        booleanSettingBlock(state, manager, value)
    )
}
