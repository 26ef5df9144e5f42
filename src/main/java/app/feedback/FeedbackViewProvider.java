/*
 * Zero-argument function that supplies one item of the feedback screen, picked by a fixed index: 0
 * gives a new FeedbackTypeAdapter, 1 the input field, 2 the back image, 3 the list, 4 to 7 text
 * views, and 8 and above intent extras. invoke branches on index, and getTextView and getUserExtra
 * switch on it again to choose the view id or extra key. Index 0 builds a new adapter on every
 * call, while the other indexes look the view up or read the intent anew each time.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.pay.feedback.FeedbackActivity;

import com.overseapo.rubmanga.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FeedbackViewProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction; values past 8 fall into the default branches and give the userName
     * extra.
     */
    public final int index;
    public final FeedbackActivity activity;

    @Override
    public final Object invoke() {
        int which = index;
        FeedbackActivity activity = this.activity;
        Object result;
        switch(which) {
            case 0:
                // A new adapter is built per call, so two calls give two separate adapters.
                result = new FeedbackTypeAdapter(activity);
                break;
            case 1:
                result = (EditText)activity.findViewById(R.id.et);
                break;
            case 2:
                result = (ImageView)activity.findViewById(R.id.iv_back);
                break;
            case 3:
                result = (RecyclerView)activity.findViewById(R.id.rv);
                break;
            case 4:
                result = this.getTextView();
                break;
            case 5:
                result = this.getTextView();
                break;
            case 6:
                result = this.getTextView();
                break;
            case 7:
                result = this.getTextView();
                break;
            case 8:
                result = this.getUserExtra();
                break;
            default:
                result = this.getUserExtra();
        }

        return result;
    }

    public final TextView getTextView() {
        int which = index;
        FeedbackActivity activity = this.activity;
        Object result;
        switch(which) {
            case 4:
                result = (TextView)activity.findViewById(R.id.tv_1);
                break;
            case 5:
                result = (TextView)activity.findViewById(R.id.tv_2);
                break;
            case 6:
                result = (TextView)activity.findViewById(R.id.tv_apply);
                break;
            // Index 7, and any index outside 4 to 6 that reaches here, gives tv_text_length.
            default:
                result = (TextView)activity.findViewById(R.id.tv_text_length);
        }

        return (TextView)result;
    }

    public final String getUserExtra() {
        int which = index;
        Activity activity = this.activity;
        String result;
        switch(which) {
            case 8:
            {
                Intent intent = activity.getIntent();
                // Index 8 reads userId and everything else reads userName; a null intent gives
                // null.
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

    public FeedbackViewProvider(FeedbackActivity activity,
                         int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
