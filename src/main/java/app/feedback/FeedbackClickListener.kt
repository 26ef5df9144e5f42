package app.feedback

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.pay.feedback.FeedbackActivity
import com.overseapo.rubmanga.R
import kotlinx.coroutines.launch
import util.AppUtils

/**
 * The payment feedback form's buttons. 0: back. 1: submit, only once a type is chosen and the text
 * is not blank (the rule that also colours the button): the type and the text go to the server's
 * feedback, then the success page opens in place of the form. A failed send is shown as a toast.
 */
class FeedbackClickListener(val activity: FeedbackActivity, val action: Int) : View.OnClickListener {

    /**
     * Action 0 only closes the form; every other value goes on to the submit path below.
     */
    override fun onClick(v: View?) {
        if (action == 0) {
            activity.finish()
            return
        }
        // The chosen type lives in the adapter; it is null until a row has been tapped.
        val type = (activity.findViewById<RecyclerView>(R.id.rv).adapter as FeedbackTypeAdapter).selectedItem()
        val text = activity.findViewById<EditText>(R.id.et).text.toString().trim()
        // The text is trimmed first, so text of spaces alone counts as empty and nothing is sent.
        if (type == null || text.isEmpty()) return
        // The send runs in the activity's lifecycle scope, so it stops if the form is destroyed.
        activity.lifecycleScope.launch {
            try {
                // The server gets the type's label and the text as one line: "<label>: <text>".
                RetrofitClient.apiService.feedback(activity.getString(type.stringId) + ": " + text, "").apiData()
                FeedbackSubmitAction(activity, null).invokeSuspend(Unit)
            } catch (e: Exception) {
                // Without a message, the exception's own text is shown.
                AppUtils.showToast(e.message ?: e.toString())
            }
        }
    }
}
