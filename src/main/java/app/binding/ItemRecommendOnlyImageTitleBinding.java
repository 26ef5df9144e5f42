/*
 * Binds the item_recommend_only_image_title cell, which carries just a rounded image and a chapter
 * topic text on a ConstraintLayout root. inflate creates the root and optionally attaches it
 * before calling bind. bind requires iv_image and then tv_chapter_topic, and returns a binding
 * only when both exist. Unlike the other recommend bindings, this one has no subtitle view.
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

public final class ItemRecommendOnlyImageTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvChapterTopic;

    public ItemRecommendOnlyImageTitleBinding(ConstraintLayout rootView, RoundImageView ivImage,
            TextView tvChapterTopic) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvChapterTopic = tvChapterTopic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRecommendOnlyImageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_only_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendOnlyImageTitleBinding bind(View root) {
        int id;
        // Each break jumps past the return to the error path with id set to the view just looked
        // up; for example, a missing tv_chapter_topic produces a message naming tv_chapter_topic.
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

            // The cast requires the inflated root to be a ConstraintLayout.
            return new ItemRecommendOnlyImageTitleBinding((ConstraintLayout) root, ivImage, tvChapterTopic);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
