/*
 * Zero-argument function that returns one item for the success screen, chosen by a fixed index: 0
 * gives the back image, 1 and 2 give text views, and 3 and above give intent extras. invoke
 * dispatches on index, and getTextView and getUserExtra switch on it again to pick the exact view
 * id or extra key. Each call looks the view up or reads the intent anew, so nothing is cached
 * here.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratedor.pay.feedback.FeedbackSuccessActivity;

import com.overseapo.rubmanga.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FeedbackSuccessViewProvider extends Lambda implements Function0 {
    public final FeedbackSuccessActivity activity;
    /**
     * Chooses what invoke returns and is fixed at construction; values above 3 fall to the default
     * branches and give userName.
     */
    public final int index;

    @Override
    public final Object invoke() {
        int which = index;
        FeedbackSuccessActivity activity = this.activity;
        Object result;
        switch(which) {
            case 0:
                result = (ImageView)activity.findViewById(R.id.iv_back);
                break;
            case 1:
                result = this.getTextView();
                break;
            case 2:
                result = this.getTextView();
                break;
            case 3:
                result = this.getUserExtra();
                break;
            default:
                result = this.getUserExtra();
        }

        return result;
    }

    public final TextView getTextView() {
        int which = index;
        FeedbackSuccessActivity activity = this.activity;
        Object result;
        switch(which) {
            // Index 1 gives tv_again; any other index that reaches here, 2 included, gives
            // tv_back.
            case 1:
                result = (TextView)activity.findViewById(R.id.tv_again);
                break;
            default:
                result = (TextView)activity.findViewById(R.id.tv_back);
        }

        return (TextView)result;
    }

    public final String getUserExtra() {
        int which = index;
        Activity activity = this.activity;
        String result;
        switch(which) {
            case 3:
            {
                Intent intent = activity.getIntent();
                // Index 3 reads userId and any other index reads userName; with no intent the
                // result is null rather than an exception.
                result = intent != null ? intent.getStringExtra("userId") : null;
                break;
            }
            default:
            {
                Intent intent = activity.getIntent();
                result = intent != null ? intent.getStringExtra("userName") : null;
            }
        }

        return (String)result;
    }

    public FeedbackSuccessViewProvider(FeedbackSuccessActivity activity,
                                int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
