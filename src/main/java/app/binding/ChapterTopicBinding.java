package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import ui.ViewBinding;
import util.ViewBindings;

/**
 * Holds the views of a chapter topic layout. Its root must be a ConstraintLayout, because bind
 * casts it.
 */
public final class ChapterTopicBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView ivImage;

    public final TextView tvChapterTopic;

    public ChapterTopicBinding(ConstraintLayout rootView, RoundImageView ivImage,
            TextView tvChapterTopic) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvChapterTopic = tvChapterTopic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ChapterTopicBinding bind(View root) {
        int id;
        // Views are looked up in order and the first missing one stops the search. id then names
        // that view.
        missingId: {
            id = R.ViewIds.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(root, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.ViewIds.tv_chapter_topic;
            TextView tvChapterTopic = ViewBindings.findChildViewById(root, id);
            if (tvChapterTopic == null) {
                break missingId;
            }

            return new ChapterTopicBinding((ConstraintLayout) root, ivImage, tvChapterTopic);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
