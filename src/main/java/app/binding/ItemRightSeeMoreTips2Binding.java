/*
 * Gives typed access to the views of the item_right_see_more_tips_2 layout so callers avoid
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order and throws at the first one that is absent; otherwise
 * it wraps the root and the two text views. Every field is assigned once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * 查看更多组件
 */
public final class ItemRightSeeMoreTips2Binding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it receives to this type, so the layout's top
     * element has to be a ShapeConstraintLayout.
     */
    public final ShapeConstraintLayout rootView;

    /**
     * 专题名称
     */
    public final TextView tvChapterTopic;

    /**
     * 查看更多文字
     */
    public final TextView tvEndSeeMore;

    public ItemRightSeeMoreTips2Binding(ShapeConstraintLayout rootView, TextView tvChapterTopic,
            TextView tvEndSeeMore) {
        this.rootView = rootView;
        this.tvChapterTopic = tvChapterTopic;
        this.tvEndSeeMore = tvEndSeeMore;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRightSeeMoreTips2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent lets the inflater build layout params for the root without attaching
        // it, so bind always works on a detached tree and attaching is decided only by
        // attachToParent.
        View root = inflater.inflate(R.layout.item_right_see_more_tips_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRightSeeMoreTips2Binding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that, when one returns null, the throw reports
        // that exact view, e.g. an absent shape_view gives "Missing required view with ID:
        // <package>:id/shape_view".
        id = R.id.iv_end_see_more;
        ImageView ivEndSeeMore = ViewBindings.findChildViewById(rootView, id);
        if (ivEndSeeMore != null) {
            // The cast runs only after the first child has been found, so a root of another type
            // fails here with ClassCastException rather than the missing-view exception.
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;

            id = R.id.shape_view;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView != null) {
                id = R.id.tv_chapter_topic;
                TextView tvChapterTopic = ViewBindings.findChildViewById(rootView, id);
                if (tvChapterTopic != null) {
                    id = R.id.tv_end_see_more;
                    TextView tvEndSeeMore = ViewBindings.findChildViewById(rootView, id);
                    if (tvEndSeeMore != null) {
                        return new ItemRightSeeMoreTips2Binding(shapeConstraintLayout,
                                tvChapterTopic, tvEndSeeMore);
                    }
                }
            }
        }
        // Only reached through a failed lookup, with id still holding the id of the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
