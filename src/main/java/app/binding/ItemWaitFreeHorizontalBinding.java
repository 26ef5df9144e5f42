/*
 * Binds one item_wait_free_horizontal layout to typed fields for its horizontal list and its
 * module-name text. bind looks up the list and then the text view. It returns a new instance when
 * both exist and otherwise throws with the resource name of the first one missing. inflate creates
 * the view and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Like ItemWaitFreeGridBinding, but the layout under ID rv must be a HorizontalRecyclerView.
 */
public final class ItemWaitFreeHorizontalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final HorizontalRecyclerView recyclerView;

    public final TextView tvModuleName;

    public ItemWaitFreeHorizontalBinding(ConstraintLayout rootView,
            HorizontalRecyclerView recyclerView, TextView tvModuleName) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvModuleName = tvModuleName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemWaitFreeHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that this method controls attachment. parent.addView runs only
        // when attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_wait_free_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeHorizontalBinding bind(View root) {
        int id;
        // Each lookup stores its ID in id before searching, so a break reports exactly the view
        // that was absent, for example tv_module_name when only rv exists.
        missingId: {
            id = R.id.rv;
            HorizontalRecyclerView rv = ViewBindings.findChildViewById(root, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView tvModuleName = ViewBindings.findChildViewById(root, id);
            if (tvModuleName == null) {
                break missingId;
            }

            return new ItemWaitFreeHorizontalBinding((ConstraintLayout) root, rv, tvModuleName);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
