/*
 * Gives typed access to the toolbar, cover image and chapter list of activity_chapter_list. Both
 * inflate forms end in bind. bind resolves the three children by id, then builds the binding with
 * the root cast to LinearLayout. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.overseapo.rubmanga.R;

/**
 * Chapter list screen: a comic's cover and title over its chapters, newest first.
 */
public final class ActivityChapterListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ImageView ivImage;

    public final RecyclerView rvChapterList;

    public ActivityChapterListBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivImage, RecyclerView rvChapterList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivImage = ivImage;
        this.rvChapterList = rvChapterList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityChapterListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; the root joins it through addView when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChapterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChapterListBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id still set to its id. When iv_image is missing,
        // rv_chapter_list is never searched.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rv_chapter_list;
            RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
            if (rvChapterList == null) {
                break missingId;
            }

            // ClassCastException follows if the layout root is not a LinearLayout.
            return new ActivityChapterListBinding((LinearLayout) rootView, toolbar, ivImage, rvChapterList);
        }
        // The full package:id/entry name makes the exception say which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
