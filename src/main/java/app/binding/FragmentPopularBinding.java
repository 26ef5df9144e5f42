/*
 * Gives typed access to the Popular page layout, whose root is a SmartRefreshLayout holding a
 * StateLayout and a RecyclerView. Both inflate overloads build the tree from fragment_popular and
 * pass it to bind. bind finds the two children by id and fails with a NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Hot tab, Popular page: the refreshable list of the home sections.
 */
public final class FragmentPopularBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;

    public final StateLayout stateLayout;

    public final RecyclerView rv;

    public FragmentPopularBinding(SmartRefreshLayout rootView, StateLayout stateLayout, RecyclerView rv) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.rv = rv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPopularBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from the XML have no parent to be
        // resolved against; attachToParent stays false because addView on a null parent would
        // throw.
        return inflate(inflater, null, false);
    }

    public static FragmentPopularBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new FragmentPopularBinding((SmartRefreshLayout) rootView, stateLayout, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
