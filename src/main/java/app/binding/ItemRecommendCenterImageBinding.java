/*
 * Binds the item_recommend_center_image cell, which has the same three required children as the
 * item_recommend binding under a ConstraintLayout root: a rounded image, a chapter topic and a
 * subtitle. inflate differs from that binding only in the layout it inflates. bind looks the
 * children up in order inside a labeled block. It returns the binding when all three exist, and
 * otherwise throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendCenterImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvChapterTopic;

    public final TextView tvSubTitle;

    public ItemRecommendCenterImageBinding(ConstraintLayout rootView, RoundImageView ivImage,
            TextView tvChapterTopic, TextView tvSubTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvChapterTopic = tvChapterTopic;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRecommendCenterImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_center_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendCenterImageBinding bind(View root) {
        // id is left unassigned here. Each step sets it before its lookup, so it is always
        // assigned when the code after the block reads it.
        int id;
        missingId: {
            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(root, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_chapter_topic;
            TextView tvChapterTopic = ViewBindings.findChildViewById(root, id);
            if (tvChapterTopic == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(root, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemRecommendCenterImageBinding((ConstraintLayout) root, ivImage, tvChapterTopic,
                    tvSubTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
