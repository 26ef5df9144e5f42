package account

import android.widget.EditText
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.pay.feedback.FeedbackActivity
import app.feedback.FeedbackTypeInfo
import com.overseapo.rubmanga.R

/**
 * A value handed to a screen, by kind. Kind 1: the signed-in user on the delete-account page; once
 * nobody is signed in (the account was deleted), the page closes. Kind 5: the feedback type chosen on
 * the payment feedback form; the text field shows that type's example and the submit button is
 * checked again.
 */
class FeedbackTypeSelectListener(val owner: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 1 acts only on null; a non-null user leaves the page open. Every kind other
            // than 1 takes the feedback branch below.
            1 -> if (value == null) (owner as AccountDeleteActivity).finish()
            else -> {
                val activity = owner as FeedbackActivity
                // The hint argument is evaluated only when R.id.et exists; then a null or
                // non-FeedbackTypeInfo value throws on the cast.
                activity.findViewById<EditText>(R.id.et)?.setHint((value as FeedbackTypeInfo).hintStringId)
                FeedbackActivity.updateSubmitButton(activity)
            }
        }
    }
}
