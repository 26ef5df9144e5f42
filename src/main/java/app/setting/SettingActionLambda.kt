package app.setting

import com.dratedor.oversea.comic.ui.setting.SettingActivity

/**
 * The logout prompt's buttons: 1 confirms (the session ends on the server and the user is
 * forgotten here, so the header turns to the signed-out state); 2 cancels, which leaves all as is.
 */
class SettingActionLambda(val activity: SettingActivity, val action: Int) : () -> Unit {
    /**
     * Any action but 1, including 2, does nothing.
     */
    override fun invoke() {
        if (action == 1) activity.userViewModel.logout()
    }
}
