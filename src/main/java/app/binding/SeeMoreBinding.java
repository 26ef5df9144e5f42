/*
 * Wraps the see_more layout: a SmartRefreshLayout, a StateLayout and a RecyclerView inside a
 * ConstraintLayout root. inflate creates the tree without a parent and hands it to bind. bind
 * checks the three children in order and throws at the first one that is absent, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * See-more list screen: a refreshable, paged list inside a state layout.
 */
public final class SeeMoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A SmartRefreshLayout, looked up first in bind.
     */
    public final SmartRefreshLayout refreshLayout;

    public final StateLayout stateLayout;

    public final RecyclerView rvSeeMore;

    public SeeMoreBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout,
            StateLayout stateLayout, RecyclerView rvSeeMore) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvSeeMore = rvSeeMore;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SeeMoreBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params during inflation and is not
        // attached; the caller attaches it later.
        View root = inflater.inflate(R.layout.see_more, null, false);
        return bind(root);
    }

    public static SeeMoreBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out with id set to that view. For example, a missing
        // state_layout stops bind before rv_see_more is checked.
        missingId: {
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

            id = R.id.rv_see_more;
            RecyclerView rvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (rvSeeMore == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all three lookups succeed; another root
            // type throws ClassCastException.
            return new SeeMoreBinding((ConstraintLayout) rootView, refreshLayout, stateLayout,
                    rvSeeMore);
        }
        // Names the missing child in the exception message, using the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
