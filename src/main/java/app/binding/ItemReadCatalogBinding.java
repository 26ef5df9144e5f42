/*
 * Binds an item_read_catalog row: a lock image beside a title on a ConstraintLayout root. inflate
 * creates the row detached and optionally adds it to the parent, then bind looks up iv_lock and
 * tv_title in that order and returns a binding holding both. A missing view ends the labeled block
 * early, and the method throws a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReadCatalogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivLock;

    public final TextView tvTitle;

    public ItemReadCatalogBinding(ConstraintLayout rootView, ImageView ivLock, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemReadCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_read_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReadCatalogBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(root, id);
            // If both views are absent, only iv_lock is reported, because the lookup stops at the
            // first miss.
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout.
            return new ItemReadCatalogBinding((ConstraintLayout) root, ivLock, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
