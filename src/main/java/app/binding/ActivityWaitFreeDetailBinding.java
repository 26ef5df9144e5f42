/*
 * Gives the wait-free comic screen typed access to its back button, cover, title, description,
 * state layout and chapter list. Both inflate overloads build the layout and pass its root to
 * bind. bind finds six required children by id in a fixed order and builds the binding; the first
 * missing id ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;

/**
 * Wait-free comic screen: the comic over its chapters, each free, bought, or free after its days of waiting.
 */
public final class ActivityWaitFreeDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
     * ClassCastException.
     */
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivCover;

    public final TextView tvTitle;

    public final TextView tvDesc;

    public final StateLayout stateLayout;

    public final RecyclerView rvChapter;

    public ActivityWaitFreeDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivCover, TextView tvTitle, TextView tvDesc, StateLayout stateLayout, RecyclerView rvChapter) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.stateLayout = stateLayout;
        this.rvChapter = rvChapter;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflating against parent without attaching gives the root LayoutParams from parent, and
     * addView runs only when attachToParent is true, which then needs a non-null parent.
     */
    public static ActivityWaitFreeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wait_free_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWaitFreeDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the addView branch is never reached.
        return inflate(inflater, null, false);
    }

    public static ActivityWaitFreeDetailBinding bind(View rootView) {
        int id;
        // A break jumps to the throw with id set to the failed lookup. For example, with tv_desc
        // missing, back, cover and title are found, id is R.id.tv_desc, and the message names it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_chapter;
            RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
            if (rvChapter == null) {
                break missingId;
            }

            // Reached only after all six lookups return a view.
            return new ActivityWaitFreeDetailBinding((LinearLayout) rootView, ivBack, ivCover, tvTitle, tvDesc, stateLayout, rvChapter);
        }
        // Converts the failed id to its resource name so the message shows the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
