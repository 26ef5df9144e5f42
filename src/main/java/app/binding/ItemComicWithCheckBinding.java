/*
 * Binds the item_comic_with_check layout: a ConstraintLayout root with a free-tag group, a
 * check-status image, a rounded cover and a title. inflate creates the tree and delegates to bind.
 * bind checks six child ids in a fixed order through nested null tests and builds the binding only
 * when all six are present. The free-tag image and the free-tag text are required but not stored,
 * so they can be reached only through the root.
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

public final class ItemComicWithCheckBinding implements ViewBinding {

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

    public ItemComicWithCheckBinding(ConstraintLayout rootView, Group groupFree, ImageView ivCheckStatus,
            RoundImageView ivCover, TextView tvTitle) {
        this.rootView = rootView;
        this.groupFree = groupFree;
        this.ivCheckStatus = ivCheckStatus;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemComicWithCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to the parent by hand, so the parent's layout
        // params apply while bind receives the item root.
        View root = inflater.inflate(R.layout.item_comic_with_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemComicWithCheckBinding bind(View rootView) {
        // id always holds the last id looked up. When any nested test fails, control falls out of
        // the nesting and the error names that view; for example, a missing tv_free_tag leaves id
        // at R.id.tv_free_tag.
        int id;
        id = R.id.group_free;
        Group groupFree = ViewBindings.findChildViewById(rootView, id);
        if (groupFree != null) {
            // The cast happens only after group_free is found. A root of another type that lacks
            // group_free therefore reports the missing view rather than a ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iv_check_status;
            ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatus != null) {
                id = R.id.iv_cover;
                RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                if (ivCover != null) {
                    id = R.id.iv_free_tag;
                    ImageView ivFreeTag = ViewBindings.findChildViewById(rootView, id);
                    if (ivFreeTag != null) {
                        id = R.id.tv_free_tag;
                        ShapeTextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
                        if (tvFreeTag != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new ItemComicWithCheckBinding(constraintLayout,
                                        groupFree, ivCheckStatus, ivCover, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
