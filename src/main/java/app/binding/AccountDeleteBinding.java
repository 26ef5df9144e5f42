/*
 * Holds the views of the account_delete layout so screen code can reach them as fields. inflate
 * builds the layout with no parent and passes its root to bind. bind looks up each required child
 * by id and gives them, with the root cast to ConstraintLayout, to the constructor. getRoot
 * returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Account deletion screen: the reason input with its character count and the confirm
 * button.
 */
public final class AccountDeleteBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View viewTopBar;

    public final ImageView ivBack;

    public final EditText etDeleteReason;

    public final TextView tvDeleteReasonCharNum;

    public final TextView tvDeleteAccountConfirm;

    public AccountDeleteBinding(ConstraintLayout rootView, View viewTopBar, ImageView ivBack,
            EditText etDeleteReason, TextView tvDeleteReasonCharNum,
            TextView tvDeleteAccountConfirm) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.etDeleteReason = etDeleteReason;
        this.tvDeleteReasonCharNum = tvDeleteReasonCharNum;
        this.tvDeleteAccountConfirm = tvDeleteAccountConfirm;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static AccountDeleteBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes produce no LayoutParams; it gets
        // them only when it is added to a parent.
        View root = inflater.inflate(R.layout.account_delete, null, false);
        return bind(root);
    }

    public static AccountDeleteBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so when one comes back null the break leaves id
        // holding the id that was not found. A layout without iv_back stops with id =
        // R.id.iv_back, and the lookups after it are never tried.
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

            id = R.id.et_delete_reason;
            EditText etDeleteReason = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteReason == null) {
                break missingId;
            }

            id = R.id.tv_delete_reason_char_num;
            TextView tvDeleteReasonCharNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteReasonCharNum == null) {
                break missingId;
            }

            id = R.id.tv_delete_account_confirm;
            TextView tvDeleteAccountConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccountConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new AccountDeleteBinding((ConstraintLayout) rootView, viewTopBar, ivBack,
                    etDeleteReason, tvDeleteReasonCharNum, tvDeleteAccountConfirm);
        }
        // getResourceName returns the full package:id/entry form, so the message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
