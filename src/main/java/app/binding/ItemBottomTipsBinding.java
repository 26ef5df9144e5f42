/*
 * Wraps the item_bottom_tips layout, a ConstraintLayout root with a single text view; inflate
 * builds it and bind finds tv_tips under it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomTipsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvTips;

    public ItemBottomTipsBinding(ConstraintLayout rootView, TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemBottomTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView below so that bind receives the inflated root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_bottom_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view there is no labeled block: the check and the throw sit together,
     * and the message names tv_tips when it is absent.
     */
    public static ItemBottomTipsBinding bind(View root) {
        int id = R.id.tv_tips;
        TextView tvTips = ViewBindings.findChildViewById(root, id);
        if (tvTips == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemBottomTipsBinding((ConstraintLayout) root, tvTips);
    }
}
