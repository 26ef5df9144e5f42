/*
 * Provides typed access to the grid item for a wait-free comic: a cover image, a name and a
 * description under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * requires five children, checked in a fixed order, and throws at the first one that is absent.
 * Only three of those children become fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWaitFreeComicGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvComicDesc;

    public final TextView tvComicName;

    public ItemWaitFreeComicGridBinding(ConstraintLayout rootView, RoundImageView ivImage,
            TextView tvComicDesc, TextView tvComicName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvComicDesc = tvComicDesc;
        this.tvComicName = tvComicName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemWaitFreeComicGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the root detached until the check below.
        View root = inflater.inflate(R.layout.item_wait_free_comic_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeComicGridBinding bind(View root) {
        int id;
        // Lookups run in the order iv_free_tag, iv_image, tv_comic_desc, tv_comic_name,
        // tv_free_tag. The first null breaks out with id set to that view, so later absent views
        // go unreported.
        missingId: {
            // The layout must contain iv_free_tag and tv_free_tag or bind throws, although the
            // binding offers no field for either.
            id = R.id.iv_free_tag;
            ImageView ivFreeTag = ViewBindings.findChildViewById(root, id);
            if (ivFreeTag == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(root, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_comic_desc;
            TextView tvComicDesc = ViewBindings.findChildViewById(root, id);
            if (tvComicDesc == null) {
                break missingId;
            }

            id = R.id.tv_comic_name;
            TextView tvComicName = ViewBindings.findChildViewById(root, id);
            if (tvComicName == null) {
                break missingId;
            }

            id = R.id.tv_free_tag;
            ShapeTextView tvFreeTag = ViewBindings.findChildViewById(root, id);
            if (tvFreeTag == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups have succeeded.
            return new ItemWaitFreeComicGridBinding((ConstraintLayout) root, ivImage, tvComicDesc,
                    tvComicName);
        }
        // Builds the exception message from the resource name of the id left by the failed lookup.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
