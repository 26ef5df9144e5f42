/*
 * Gives typed access to the views of activity_account_security. inflate makes the layout without a
 * parent and hands the root to bind. bind resolves the five required children by id, then passes
 * them with the root, taken as a LinearLayout, to the constructor. getRoot returns the root stored
 * there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Account and binding screen: the Google and Facebook accounts linked to the user, and the
 * delete-account row.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View viewTopBar;

    public final ImageView ivBack;

    public final TextView tvGoogleAccount;

    public final TextView tvFacebookAccount;

    public final TextView tvDeleteAccount;

    public ActivityAccountSecurityBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack,
            TextView tvGoogleAccount, TextView tvFacebookAccount, TextView tvDeleteAccount) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.tvGoogleAccount = tvGoogleAccount;
        this.tvFacebookAccount = tvFacebookAccount;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityAccountSecurityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes become LayoutParams only once some
        // parent adds it.
        View root = inflater.inflate(R.layout.activity_account_security, null, false);
        return bind(root);
    }

    public static ActivityAccountSecurityBinding bind(View rootView) {
        int id;
        // The lookups run in field order and the first null one breaks out with id still set to
        // its id. For example, a layout lacking tv_facebook_account fails there, and
        // tv_delete_account is not looked up.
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

            id = R.id.tv_google_account;
            TextView tvGoogleAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleAccount == null) {
                break missingId;
            }

            id = R.id.tv_facebook_account;
            TextView tvFacebookAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvFacebookAccount == null) {
                break missingId;
            }

            id = R.id.tv_delete_account;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, viewTopBar, ivBack,
                    tvGoogleAccount, tvFacebookAccount, tvDeleteAccount);
        }
        // The resource name in package:id/entry form goes into the message, so the failing id can
        // be read from the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
