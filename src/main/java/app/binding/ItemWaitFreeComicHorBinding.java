/*
 * Typed view holder for the horizontal wait-free comic item, exposing the root, the cover image,
 * and the name and description text. inflate creates the layout and delegates to bind. bind checks
 * the same five ids as the grid item, in the same order, and keeps three of them. A missing child
 * stops binding with an exception that names it.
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

public final class ItemWaitFreeComicHorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvComicDesc;

    public final TextView tvComicName;

    public ItemWaitFreeComicHorBinding(ConstraintLayout rootView, RoundImageView ivImage,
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

    public static ItemWaitFreeComicHorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view; parent only supplies layout params here, and addView
        // below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wait_free_comic_hor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeComicHorBinding bind(View root) {
        int id;
        // Each failed check breaks out of this block. That skips the constructor call and leaves
        // id pointing at the first view that could not be found.
        missingId: {
            // iv_free_tag and tv_free_tag are required for bind to succeed, but they are not
            // stored in the binding.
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

            // The root is cast to ConstraintLayout only after every lookup has succeeded; any
            // other root type throws ClassCastException here.
            return new ItemWaitFreeComicHorBinding((ConstraintLayout) root, ivImage, tvComicDesc,
                    tvComicName);
        }
        // Reached only from a break, so id always names a lookup that returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
