/*
 * Binds the item_recommend cell: a rounded image with chapter topic and subtitle texts on a
 * ConstraintLayout. inflate produces the root and passes it to bind, which requires iv_image,
 * tv_chapter_topic and tv_sub_title in that order. On the first missing id the labeled block is
 * left and a NullPointerException with that id's resource name is thrown, so bind never returns a
 * binding with null fields.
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

public final class ItemRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvChapterTopic;

    public final TextView tvSubTitle;

    public ItemRecommendBinding(ConstraintLayout rootView, RoundImageView ivImage,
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

    public static ItemRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the call returns the item root itself. addView then
        // attaches it when requested, and bind receives the same root either way.
        View root = inflater.inflate(R.layout.item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendBinding bind(View root) {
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

            return new ItemRecommendBinding((ConstraintLayout) root, ivImage, tvChapterTopic,
                    tvSubTitle);
        }
        // Example: if only tv_sub_title is missing, the first two lookups pass, id becomes
        // R.id.tv_sub_title, and its name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
