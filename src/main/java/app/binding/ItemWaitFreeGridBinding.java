/*
 * Wraps one item_wait_free_grid layout and exposes its RecyclerView and module-name TextView as
 * fields. inflate creates the layout and passes it to bind, which looks up the RecyclerView first
 * and then the TextView. It returns an instance when both exist and otherwise throws
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWaitFreeGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView tvModuleName;

    public ItemWaitFreeGridBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            TextView tvModuleName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvModuleName = tvModuleName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemWaitFreeGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. The view is added to it separately, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wait_free_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeGridBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(root, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView tvModuleName = ViewBindings.findChildViewById(root, id);
            if (tvModuleName == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails with ClassCastException once both children are found.
            return new ItemWaitFreeGridBinding((ConstraintLayout) root, rv, tvModuleName);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
