/*
 * Wraps the item_chapter_list layout. inflate builds it, and bind checks six ids under the
 * ConstraintLayout root before building a binding with the lock icon, the new-tag text and the
 * title. bind also requires group_svip, iv_exclaim and tv_svip to exist, so removing any of them
 * from the layout makes binding fail with a NullPointerException, even though the binding does not
 * expose them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChapterListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivLock;

    public final ShapeTextView tvNew;

    public final TextView tvTitle;

    public ItemChapterListBinding(ConstraintLayout rootView, ImageView ivLock, ShapeTextView tvNew,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.tvNew = tvNew;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemChapterListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added by hand, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChapterListBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.group_svip;
            Group groupSvip = ViewBindings.findChildViewById(root, id);
            if (groupSvip == null) {
                break missingId;
            }

            // The cast runs after group_svip is found, so a missing group is reported before a
            // root of the wrong type.
            ConstraintLayout layout = (ConstraintLayout) root;

            id = R.id.iv_exclaim;
            ImageView ivExclaim = ViewBindings.findChildViewById(root, id);
            if (ivExclaim == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(root, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_new;
            ShapeTextView tvNew = ViewBindings.findChildViewById(root, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_svip;
            ShapeTextView tvSvip = ViewBindings.findChildViewById(root, id);
            if (tvSvip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemChapterListBinding(layout, ivLock, tvNew, tvTitle);
        }
        // Example: a layout lacking tv_new but holding the three earlier ids gives a message
        // naming tv_new; tv_svip and tv_title are then never looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
