package app.feedback

import android.content.Intent
import android.view.View
import com.dratedor.pay.feedback.FeedbackActivity
import com.dratedor.pay.feedback.FeedbackSuccessActivity

/**
 * The feedback-sent page's links: 0 (the back arrow) and 1 ("back") close it; 2 ("again") opens a
 * new feedback form for the same user.
 */
class FeedbackSuccessClickListener(val activity: FeedbackSuccessActivity, val action: Int) : View.OnClickListener {

    /**
     * Every action closes this page, so for 2 the new form takes its place rather than stacking on
     * it.
     */
    override fun onClick(v: View?) {
        if (action == 2) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            // The user is carried over from this page's own intent.
            intent.putExtra("userId", activity.intent.getStringExtra("userId"))
            intent.putExtra("userName", activity.intent.getStringExtra("userName"))
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
