/*
 * Sets the next-day gold dialog flag in memory, then persists true.
 */
package me

import be.AppData
import prefs.PreferenceStore

suspend fun nextDayGoldDialogFlagTask(){
    AppData.isShowNextDayGoldDialog = true
    PreferenceStore.save(true, "s_app_is_show_next_day_gold_dialog")
}
