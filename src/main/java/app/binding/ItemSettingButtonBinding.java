/*
 * Binds a settings row with a title, a subtitle and a divider under a ConstraintLayout root.
 * inflate builds the row and passes its root to bind, which checks the required child IDs in
 * order. It either returns a binding holding the root, the divider and both text views, or throws
 * an exception naming the first missing ID.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

public final class ItemSettingButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final View divider;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final TextView titleTv;

    public ItemSettingButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemSettingButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached so that its own root comes back; with attachToParent true
        // the parent must be non-null because it receives addView.
        View root = inflater.inflate(R.layout.item_setting_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ItemSettingButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast before the remaining lookups, so a root of another type fails with
            // ClassCastException even if later IDs are also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.iv_arrow_right;
            ImageView arrowRightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRightIv == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemSettingButtonBinding(rootLayout, divider, subTitleTv, titleTv);
        }
        // id still holds the ID of the failed lookup, so the message names that view; for example,
        // it names R.id.tv_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
