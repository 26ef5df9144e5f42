/*
 * Binds the topic item layout: a ConstraintLayout root, a RoundImageView and a title TextView.
 * inflate creates it unattached, attaches it only when asked, and passes the root to bind. bind
 * casts the root, then requires iv_image and tv_chapter_topic in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTopicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * 图片
     */
    public final RoundImageView imageView;

    /**
     * 专题标题
     */
    public final TextView topicView;

    public ItemTopicBinding(ConstraintLayout rootView, RoundImageView imageView,
            TextView topicView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.topicView = topicView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the item root, not the parent, which bind relies on;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTopicBinding bind(View rootView) {
        int id;
        // Cast before any lookup: a root of another class fails with ClassCastException even when
        // both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        id = R.id.iv_image;
        RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // tv_chapter_topic is stored in the topicView field.
            id = R.id.tv_chapter_topic;
            TextView topicView = ViewBindings.findChildViewById(rootView, id);
            if (topicView != null) {
                return new ItemTopicBinding(constraintLayout, imageView, topicView
                );
            }
        }
        // If iv_image is found but tv_chapter_topic is not, id was last set to tv_chapter_topic,
        // so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
