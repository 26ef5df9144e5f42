package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import ui.ViewBinding;
import util.ViewBindings;

/**
 * Holds a single tips text view. The root must be a ConstraintLayout.
 */
public final class TipsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvTips;

    public TipsBinding(ConstraintLayout rootView, TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TipsBinding bind(View root) {
        // With only one view, bind needs no labeled block and throws right away if the view is
        // missing.
        int id = R.ViewIds.tv_tips;
        TextView tvTips = ViewBindings.findChildViewById(root, id);
        if (tvTips == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TipsBinding((ConstraintLayout) root, tvTips);
    }
}
