package launcher

import storage.PreferenceStore

suspend fun agreePrivacy() {
    // Stores the privacy agreement as true under the "s_app_is_agree_privacy" key.
    PreferenceStore.put(true, "s_app_is_agree_privacy")
}
