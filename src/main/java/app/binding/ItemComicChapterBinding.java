/*
 * Binds the comic chapter list item layout to typed fields. inflate creates the layout unattached,
 * adds it to the parent only on request, and passes the root to bind. bind requires seven children
 * in a fixed order, builds the binding from five of them plus the root, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemComicChapterBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * FREE组
     */
    public final Group groupFree;

    public final ImageView ivCheckStatus;

    /**
     * 封面
     */
    public final RoundImageView ivCover;

    /**
     * 标题
     */
    public final TextView tvTitle;

    /**
     * 章节
     */
    public final TextView tvChapter;

    /**
     * Arguments come in a different order from the fields: tvChapter precedes tvTitle, and
     * swapping these two TextViews still compiles but mislabels them.
     */
    public ItemComicChapterBinding(ConstraintLayout rootView, Group groupFree,
            ImageView ivCheckStatus, RoundImageView ivCover, TextView tvChapter, TextView tvTitle) {
        this.rootView = rootView;
        this.groupFree = groupFree;
        this.ivCheckStatus = ivCheckStatus;
        this.ivCover = ivCover;
        this.tvChapter = tvChapter;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemComicChapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes inflate return the item root itself; parent must be non-null
        // when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_comic_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemComicChapterBinding bind(View rootView) {
        int id;
        id = R.id.group_free;
        Group groupFree = ViewBindings.findChildViewById(rootView, id);
        if (groupFree != null) {
            // The cast runs once group_free is found, so a root that is not a ConstraintLayout
            // fails with ClassCastException even if later children are missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iv_check_status;
            ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatus != null) {
                id = R.id.iv_cover;
                RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                if (ivCover != null) {
                    // iv_free_tag and tv_free_tag must exist for binding to succeed, although the
                    // binding keeps no reference to either.
                    id = R.id.iv_free_tag;
                    ImageView ivFreeTag = ViewBindings.findChildViewById(rootView, id);
                    if (ivFreeTag != null) {
                        id = R.id.tv_chapter;
                        TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
                        if (tvChapter != null) {
                            id = R.id.tv_free_tag;
                            ShapeTextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
                            if (tvFreeTag != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    return new ItemComicChapterBinding(constraintLayout,
                                            groupFree, ivCheckStatus, ivCover, tvChapter, tvTitle
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; id still holds that lookup's resource id
        // because every id assignment precedes its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
