/*
 * Holds typed references to the views of activity_feedback. inflate builds the layout with no
 * parent and hands its root to bind. bind finds the five required children by id and passes them,
 * with the root as a LinearLayout, to the constructor. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * App feedback screen: the problem text, the contact and the submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View viewTopBar;

    public final ImageView ivBack;

    public final EditText contentInput;

    public final EditText emailInput;

    public final TextView tvSubmit;

    public ActivityFeedbackBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack,
            EditText contentInput, EditText emailInput, TextView tvSubmit) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.contentInput = contentInput;
        this.emailInput = emailInput;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes yield no LayoutParams until it is
        // added somewhere.
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // Lookups go in field order, and a null result breaks out with id left on that view. A
        // layout lacking email_input stops there, so tv_submit is not sought.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.content_input;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, viewTopBar, ivBack,
                    contentInput, emailInput, tvSubmit);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
