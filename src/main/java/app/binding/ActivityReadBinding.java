/*
 * Gives the reader screen typed access to its refresh layout, its page list and the views of the
 * included controller. inflate builds the layout without a parent and passes the root to bind.
 * bind finds each required child in a fixed order, binds the controller view through
 * IncludeReadControllerBinding and builds the instance. The first missing id ends in a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Reader screen: the refreshable page list under the reader controls (an included
 * IncludeReadControllerBinding).
 */
public final class ActivityReadBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final SmartRefreshLayout smartRefreshLayout;

    public final RecyclerView readView;

    public final IncludeReadControllerBinding includeReadController;

    public ActivityReadBinding(ConstraintLayout rootView, SmartRefreshLayout smartRefreshLayout,
            RecyclerView readView, IncludeReadControllerBinding includeReadController) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.readView = readView;
        this.includeReadController = includeReadController;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityReadBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent LayoutParams until the
        // caller places it.
        View root = inflater.inflate(R.layout.activity_read, null, false);
        return bind(root);
    }

    public static ActivityReadBinding bind(View rootView) {
        int id;
        // A break skips straight to the throw with id set to the lookup that failed. For example,
        // if only smart_refresh_layout exists, id is R.id.read_view when the break runs.
        missingId: {
            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.read_view;
            RecyclerView readView = ViewBindings.findChildViewById(rootView, id);
            if (readView == null) {
                break missingId;
            }

            id = R.id.include_read_controller;
            View includeReadControllerView = ViewBindings.findChildViewById(rootView, id);
            if (includeReadControllerView == null) {
                break missingId;
            }
            // Bound only after its view has been found, so a missing controller is reported by its
            // own id first.
            IncludeReadControllerBinding includeReadController = IncludeReadControllerBinding.bind(includeReadControllerView);

            return new ActivityReadBinding((ConstraintLayout) rootView, smartRefreshLayout,
                    readView, includeReadController);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
