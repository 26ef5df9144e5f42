package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.dratedor.pay.feedback.FeedbackActivity

/**
 * Text watcher of a screen's input, by kind. Kind 6: the payment feedback text; each change
 * re-checks whether the submit button is active.
 */
class b3(val owner: Any?, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Other kinds ignore text changes; kind 6 requires owner to be a FeedbackActivity or the
        // cast throws.
        if (kind == 6) FeedbackActivity.updateSubmitButton(owner as FeedbackActivity)
    }
}
