/*
 * Gives typed access to the Update page: a LinearLayout root with a TabLayout, a StateLayout and a
 * RecyclerView. The inflate overloads build the tree from fragment_update and pass it to bind.
 * bind checks tab_layout, state_layout and rv in that order and builds the instance only when all
 * three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.overseapo.rubmanga.R;

/**
 * Hot tab, Update page: the weekday tabs and the comics updated that day.
 */
public final class FragmentUpdateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final StateLayout stateLayout;

    public final RecyclerView rv;

    public FragmentUpdateBinding(LinearLayout rootView, TabLayout tabLayout, StateLayout stateLayout, RecyclerView rv) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.stateLayout = stateLayout;
        this.rv = rv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; the view is attached below when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpdateBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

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

            return new FragmentUpdateBinding((LinearLayout) rootView, tabLayout, stateLayout, rv);
        }
        // Only the first absent id is named: if both state_layout and rv are missing, the message
        // names state_layout, because the break comes before rv is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
