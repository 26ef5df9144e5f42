/*
 * Gives the language screen typed access to its top bar, back button, language list and confirm
 * button. inflate builds the layout with no parent and passes its root to bind. bind finds four
 * required children by id in order and builds the binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Language screen: the list of languages and the confirm button.
 */
public final class ActivitySwitchLanguageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
     * throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final View viewTopBar;

    public final ImageView ivBack;

    public final RecyclerView rvSwitchLanguage;

    public final TextView tvConfirm;

    public ActivitySwitchLanguageBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack,
            RecyclerView rvSwitchLanguage, TextView tvConfirm) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.rvSwitchLanguage = rvSwitchLanguage;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivitySwitchLanguageBinding inflate(LayoutInflater inflater) {
        // The root is not attached to any parent here; the caller places it.
        View root = inflater.inflate(R.layout.activity_switch_language, null, false);
        return bind(root);
    }

    public static ActivitySwitchLanguageBinding bind(View rootView) {
        int id;
        // A break carries the failed id to the throw. For example, with tv_confirm missing, the
        // first three lookups succeed, id is left as R.id.tv_confirm, and that name ends up in the
        // message.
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

            id = R.id.rv_switch_language;
            RecyclerView rvSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvSwitchLanguage == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new ActivitySwitchLanguageBinding((LinearLayout) rootView, viewTopBar, ivBack,
                    rvSwitchLanguage, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the package:type/entry name from getResourceName, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
