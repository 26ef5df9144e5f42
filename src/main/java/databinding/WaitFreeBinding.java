/*
 * View binding for the wait_free layout. inflate() builds the view tree, and bind() looks up each
 * required child by id and returns a binding holding direct references to them, so callers use the
 * fields instead of repeated lookups. getRoot() returns the outer ConstraintLayout. A binding
 * exists only when all five children are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wait-free tab: top bar and title over the refreshable, paged wait-free list.
 */
public final class WaitFreeBinding implements ViewBinding {
    /**
     * bind() casts the given root to ConstraintLayout, so the layout's root view must be one.
     */
    public final ConstraintLayout rootView;

    public final View viewTopBar;

    public final TextView tvTitle;

    public final SmartRefreshLayout refreshLayout;

    public final StateLayout stateLayout;

    public final RecyclerView rvWaitFree;

    public WaitFreeBinding(ConstraintLayout rootView, View viewTopBar, TextView tvTitle,
            SmartRefreshLayout refreshLayout, StateLayout stateLayout, RecyclerView rvWaitFree) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.tvTitle = tvTitle;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvWaitFree = rvWaitFree;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WaitFreeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false and added by hand afterwards. parent must be non-null when
        // attachToParent is true, and a non-null parent supplies the root's layout params either
        // way.
        View root = inflater.inflate(R.layout.wait_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WaitFreeBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was missing.
        int id;
        // Labelled block: any missing child breaks out to the exception below, and only a complete
        // set reaches the return.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_wait_free;
            RecyclerView rvWaitFree = ViewBindings.findChildViewById(rootView, id);
            if (rvWaitFree == null) {
                break missingId;
            }

            return new WaitFreeBinding((ConstraintLayout) rootView, viewTopBar, tvTitle,
                    refreshLayout, stateLayout, rvWaitFree);
        }
        // getResourceName gives the full name, so a missing rv_wait_free reads as the package
        // followed by ":id/rv_wait_free".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, makes a layout that lacks any of these ids
        // fail at bind time instead of at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
