/*
 * Binds the item_recommend_left_image_with_subtitle cell. Unlike the other recommend bindings, its
 * root is a ShapeConstraintLayout, so both the field and the cast in bind use that type. bind
 * resolves iv_image, tv_chapter_topic and tv_sub_title in turn. It leaves the labeled block at the
 * first miss and throws a NullPointerException with that id's name; otherwise it returns a binding
 * over all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendLeftImageWithSubtitleBinding implements ViewBinding {
    /**
     * This field is typed as ShapeConstraintLayout rather than a plain ConstraintLayout; getRoot
     * returns it as a View.
     */
    public final ShapeConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvChapterTopic;

    public final TextView tvSubTitle;

    public ItemRecommendLeftImageWithSubtitleBinding(ShapeConstraintLayout rootView, RoundImageView ivImage,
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

    public static ItemRecommendLeftImageWithSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached, so bind always gets the item root whether or not it is
        // then added to the parent.
        View root = inflater.inflate(R.layout.item_recommend_left_image_with_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendLeftImageWithSubtitleBinding bind(View root) {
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

            // Casting to ShapeConstraintLayout means that a layout whose root is an ordinary
            // ConstraintLayout fails here with ClassCastException, after all three children were
            // found.
            return new ItemRecommendLeftImageWithSubtitleBinding((ShapeConstraintLayout) root, ivImage, tvChapterTopic,
                    tvSubTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
