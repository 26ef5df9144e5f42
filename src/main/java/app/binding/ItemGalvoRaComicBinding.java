/*
 * Binds the item_read_rank_comic layout into a cell made of a rounded image plus rank, tag, title
 * and tv_view texts. bind walks six child ids inside the labeled block missingId. Each failed
 * lookup breaks out with id still set to the view that was not found, and the code after the block
 * turns that id into a NullPointerException message. Reaching the return means every lookup
 * succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalvoRaComicBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvRank;

    public final TextView tvTag;

    public final TextView tvTitle;

    public final TextView tvView;

    public ItemGalvoRaComicBinding(ConstraintLayout rootView, RoundImageView ivImage, TextView tvRank,
            TextView tvTag, TextView tvTitle, TextView tvView) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvRank = tvRank;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvView = tvView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemGalvoRaComicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The resource inflated is item_read_rank_comic. Attaching is done separately with
        // addView, so the inflated root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_read_rank_comic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGalvoRaComicBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(root, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_view;
            // iv_view must be present for bind to succeed, yet this image is not kept in the
            // binding.
            ImageView ivView = ViewBindings.findChildViewById(root, id);
            if (ivView == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(root, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(root, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(root, id);
            if (tvView == null) {
                break missingId;
            }

            return new ItemGalvoRaComicBinding((ConstraintLayout) root, ivImage, tvRank, tvTag,
                    tvTitle, tvView);
        }
        // Example: if tv_tag is absent, id equals R.id.tv_tag here, and the message reads "Missing
        // required view with ID: " followed by that id's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
