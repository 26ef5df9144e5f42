/*
 * Binds the item_wait_free_detail_chapter layout: a ConstraintLayout root holding a Group, a cover
 * and last-read icons, and chapter name, description and new-tag text. inflate creates the tree
 * and calls bind. bind requires seven children in a fixed order and throws, naming the first one
 * absent. The root is exposed twice, as rootView and as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.overseapo.rubmanga.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWaitFreeDetailChapterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Group is a ConstraintLayout helper; setting its visibility changes the visibility of every
     * view it references.
     */
    public final Group groupWaitUnlock;

    /**
     * Always the same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout layout;

    public final ImageView ivCover;

    public final ImageView ivLastRead;

    public final TextView tvChapterDesc;

    public final TextView tvChapterName;

    public final TextView tvNewTag;

    public ItemWaitFreeDetailChapterBinding(ConstraintLayout rootView, Group groupWaitUnlock,
            ConstraintLayout layout, ImageView ivCover, ImageView ivLastRead,
            TextView tvChapterDesc, TextView tvChapterName, TextView tvNewTag) {
        this.rootView = rootView;
        this.groupWaitUnlock = groupWaitUnlock;
        this.layout = layout;
        this.ivCover = ivCover;
        this.ivLastRead = ivLastRead;
        this.tvChapterDesc = tvChapterDesc;
        this.tvChapterName = tvChapterName;
        this.tvNewTag = tvNewTag;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemWaitFreeDetailChapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens separately
        // and only on request.
        View root = inflater.inflate(R.layout.item_wait_free_detail_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeDetailChapterBinding bind(View root) {
        int id;
        // A break from any check jumps to the throw. If iv_cover and iv_gold are both absent, for
        // example, the message names iv_cover, because it is checked first.
        missingId: {
            id = R.id.group_wait_unlock;
            Group groupWaitUnlock = ViewBindings.findChildViewById(root, id);
            if (groupWaitUnlock == null) {
                break missingId;
            }

            // This cast runs after group_wait_unlock has been found but before the remaining
            // checks, so a root of the wrong type fails with ClassCastException even when later
            // views are missing.
            ConstraintLayout layout = (ConstraintLayout) root;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(root, id);
            if (ivCover == null) {
                break missingId;
            }

            // iv_gold must be in the layout for bind to succeed, yet it is not kept as a field.
            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(root, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.iv_last_read;
            ImageView ivLastRead = ViewBindings.findChildViewById(root, id);
            if (ivLastRead == null) {
                break missingId;
            }

            id = R.id.tv_chapter_desc;
            TextView tvChapterDesc = ViewBindings.findChildViewById(root, id);
            if (tvChapterDesc == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(root, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_new_tag;
            TextView tvNewTag = ViewBindings.findChildViewById(root, id);
            if (tvNewTag == null) {
                break missingId;
            }

            // layout appears twice in this call, filling both the rootView and the layout
            // parameters.
            return new ItemWaitFreeDetailChapterBinding(layout, groupWaitUnlock, layout,
                    ivCover, ivLastRead, tvChapterDesc, tvChapterName, tvNewTag);
        }
        // Uses the id from the failed lookup, so the exception text names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
