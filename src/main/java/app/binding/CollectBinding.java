/*
 * Wraps the inflated collect layout and gives typed access to its refresh layout, the two lists,
 * the recommendation header, the footer and the edit-mode delete controls. inflate creates the
 * view tree and passes it to bind, which finds each required child by id and builds the instance
 * through the constructor. bind can also be called alone on a tree that already exists. The first
 * required view that cannot be found stops binding with a NullPointerException naming its
 * resource, so a layout change that drops or renames one of these ids fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shelf "collect" tab: the collected comics, the recommendations shown with them, and
 * the delete bar of edit mode.
 */
public final class CollectBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to this type, so a root of another type
     * fails with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final SmartRefreshLayout collectRefreshLayout;

    public final RecyclerView collectRecyclerView;

    public final View recommendHeader;

    public final RecyclerView collectRecommendRecyclerView;

    public final View footerView;

    public final View vMarkDelete;

    public final ImageView checkIcon;

    public final TextView deleteButton;

    /**
     * A constraint Group is itself a View, so it is found by id like the other children; its
     * visibility is applied to the views it references.
     */
    public final Group groupCheckDelete;

    /**
     * The same view as collectRefreshLayout: CollectCatalogLambda finishes its refresh
     * and load-more under this name.
     */
    public final SmartRefreshLayout stateView;

    public CollectBinding(ConstraintLayout rootView, SmartRefreshLayout collectRefreshLayout,
            RecyclerView collectRecyclerView, View recommendHeader,
            RecyclerView collectRecommendRecyclerView, View footerView, View vMarkDelete,
            ImageView checkIcon, TextView deleteButton, Group groupCheckDelete) {
        this.rootView = rootView;
        this.collectRefreshLayout = collectRefreshLayout;
        this.collectRecyclerView = collectRecyclerView;
        this.recommendHeader = recommendHeader;
        this.collectRecommendRecyclerView = collectRecommendRecyclerView;
        this.footerView = footerView;
        this.vMarkDelete = vMarkDelete;
        this.checkIcon = checkIcon;
        this.deleteButton = deleteButton;
        this.groupCheckDelete = groupCheckDelete;
        // Taken from the refresh-layout argument rather than from a parameter of its own, so both
        // fields point at one object and bind needs no extra lookup.
        this.stateView = collectRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false because LayoutInflater would otherwise return the parent
        // instead of the new root, which bind needs; the parent is attached by hand below, and
        // that call throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollectBinding bind(View rootView) {
        // Reassigned before every lookup, so when a check breaks out of the block it still holds
        // the id that was missing and the message below can name it.
        int id;
        missingId: {
            id = R.id.collect_refresh_layout;
            // findChildViewById searches the children of rootView, not rootView itself, and yields
            // null when no view below has this id.
            SmartRefreshLayout collectRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectRefreshLayout == null) {
                break missingId;
            }

            id = R.id.collect_recycler_view;
            RecyclerView collectRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collectRecyclerView == null) {
                break missingId;
            }

            id = R.id.recommend_header;
            View recommendHeader = ViewBindings.findChildViewById(rootView, id);
            if (recommendHeader == null) {
                break missingId;
            }

            id = R.id.collect_recommend_recycler_view;
            RecyclerView collectRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collectRecommendRecyclerView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.v_mark_delete;
            View vMarkDelete = ViewBindings.findChildViewById(rootView, id);
            if (vMarkDelete == null) {
                break missingId;
            }

            id = R.id.check_icon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.delete_button;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.group_check_delete;
            Group groupCheckDelete = ViewBindings.findChildViewById(rootView, id);
            if (groupCheckDelete == null) {
                break missingId;
            }

            return new CollectBinding((ConstraintLayout) rootView, collectRefreshLayout,
                    collectRecyclerView, recommendHeader, collectRecommendRecyclerView, footerView,
                    vMarkDelete, checkIcon, deleteButton, groupCheckDelete);
        }
        // Reached only through a break: for example, if collect_recycler_view is absent, id holds
        // that value and the message ends with its resource name. Lookups after the first missing
        // view are never tried, so only that one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
