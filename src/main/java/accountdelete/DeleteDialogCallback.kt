package accountdelete

import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity

/**
 * The delete-account warning's buttons: 0 confirms, and the account is deleted with the reason the
 * user typed; 1 cancels, which keeps the account.
 */
class DeleteDialogCallback(val activity: AccountDeleteActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 0) {
            // Every action other than 0, cancel included, does nothing. The reason is sent as
            // typed and may be empty.
            activity.accountSecurityViewModel.deleteAccount(activity.binding.etDeleteReason.text.toString())
        }
    }
}
