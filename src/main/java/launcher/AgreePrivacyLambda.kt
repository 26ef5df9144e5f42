/*
 * Saves true under the privacy-agreement preference key to record consent.
 */
package launcher

import prefs.PreferenceStore

suspend fun agreePrivacy() {
    PreferenceStore.save(true, "s_app_is_agree_privacy")
}
