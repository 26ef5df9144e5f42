package app.functional

import ae.EventMessage
import org.greenrobot.eventbus.EventBus
import prefs.PreferenceStore

/**
 * Confirm action of a dialog, by kind. Kind 29: the user accepted the terms in the login dialog's
 * consent prompt for [target] ("google" or "facebook"): the acceptance is kept, as ticking the
 * privacy box would, and that account's sign-in starts (events 102302 / 102303).
 */
class ClickActionHolder2(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {

    /**
     * Kinds other than 29 do nothing.
     */
    override fun invoke() {
        when (kind) {
            29 -> {
                // The acceptance is saved before the sign-in event is posted, so the sign-in finds
                // it stored.
                PreferenceStore.save(true, "s_app_is_agree_privacy_login")
                // Any target but "google", null included, starts the Facebook sign-in.
                val code = if (target == "google") 102302 else 102303
                EventBus.getDefault().post(EventMessage(code, null))
            }
        }
    }
}
