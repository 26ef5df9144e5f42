/*
 * Holds direct references to the check box, image and text views of one item_cashier_desk layout,
 * so callers avoid repeated lookups. inflate builds the layout and hands it to bind, which finds
 * each required child and either returns a filled instance or throws naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCashierDeskBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CheckBox checkBox;

    public final ImageView ivItemCashierDesk;

    public final TextView tvItemCashierDesk;

    public ItemCashierDeskBinding(ConstraintLayout rootView, CheckBox checkBox,
            ImageView ivItemCashierDesk, TextView tvItemCashierDesk) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivItemCashierDesk = ivItemCashierDesk;
        this.tvItemCashierDesk = tvItemCashierDesk;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemCashierDeskBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the root's layout
        // parameters without adding the view; if attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_cashier_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCashierDeskBinding bind(View root) {
        int id;
        // id always holds the ID searched for last, so breaking out of this block leaves it naming
        // the view that was not found.
        missingId: {
            id = R.id.cb_item_cashier_desk_check;
            CheckBox cbItemCashierDeskCheck = ViewBindings.findChildViewById(root, id);
            if (cbItemCashierDeskCheck == null) {
                break missingId;
            }

            // This cast runs only after the check box is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) root;

            id = R.id.iv_item_cashier_desk;
            ImageView ivItemCashierDesk = ViewBindings.findChildViewById(root, id);
            if (ivItemCashierDesk == null) {
                break missingId;
            }

            id = R.id.tv_item_cashier_desk;
            TextView tvItemCashierDesk = ViewBindings.findChildViewById(root, id);
            if (tvItemCashierDesk == null) {
                break missingId;
            }

            return new ItemCashierDeskBinding(layout, cbItemCashierDeskCheck,
                    ivItemCashierDesk, tvItemCashierDesk);
        }
        // For example, a missing image view gives a message ending in the full resource name, such
        // as package:id/iv_item_cashier_desk.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
