/*
 * Gives the genre screen typed access to the views of activity_catalog. Either inflate leads to
 * bind. bind resolves the twelve required children by id in field order and stops at the first one
 * the layout lacks. The found views, with the root cast to CoordinatorLayout, go to the
 * constructor, and getRoot returns that root. The one-argument inflate is the two-step form with
 * no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Genre screen: the genre tags and filters in a collapsing bar over the paged comics of the chosen genre.
 */
public final class ActivityCatalogBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Typed as a plain View, so bind accepts a view of any class carrying this id; titleBar and
     * tagBar are taken the same way.
     */
    public final View toolbar;

    public final View titleBar;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final View tagBar;

    public final RecyclerView rvCatalogTagList;

    public final TabLayout tabStatus;

    public final TabLayout tabSort;

    /**
     * The paged comic list sits inside this refresh layout and stateLayout, as bind resolves them
     * separately from rvCatalogContent.
     */
    public final SmartRefreshLayout refreshLayout;

    public final StateLayout stateLayout;

    public final RecyclerView rvCatalogContent;

    public ActivityCatalogBinding(CoordinatorLayout rootView, AppBarLayout appBar, View toolbar, View titleBar, ImageView ivBack, TextView tvTitle, View tagBar, RecyclerView rvCatalogTagList, TabLayout tabStatus, TabLayout tabSort, SmartRefreshLayout refreshLayout, StateLayout stateLayout, RecyclerView rvCatalogContent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tagBar = tagBar;
        this.rvCatalogTagList = rvCatalogTagList;
        this.tabStatus = tabStatus;
        this.tabSort = tabSort;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvCatalogContent = rvCatalogContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed to inflate only so the root gets LayoutParams made by it; the
        // attach itself is done below by addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_catalog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCatalogBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root keeps no LayoutParams from its XML until some
        // parent adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityCatalogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // If tab_sort is absent, the loop stops with id = R.id.tab_sort, and refresh_layout,
        // state_layout and rv_catalog_content are not searched.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tag_bar;
            View tagBar = ViewBindings.findChildViewById(rootView, id);
            if (tagBar == null) {
                break missingId;
            }

            id = R.id.rv_catalog_tag_list;
            RecyclerView rvCatalogTagList = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogTagList == null) {
                break missingId;
            }

            id = R.id.tab_status;
            TabLayout tabStatus = ViewBindings.findChildViewById(rootView, id);
            if (tabStatus == null) {
                break missingId;
            }

            id = R.id.tab_sort;
            TabLayout tabSort = ViewBindings.findChildViewById(rootView, id);
            if (tabSort == null) {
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

            id = R.id.rv_catalog_content;
            RecyclerView rvCatalogContent = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogContent == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityCatalogBinding((CoordinatorLayout) rootView, appBar, toolbar, titleBar, ivBack, tvTitle, tagBar, rvCatalogTagList, tabStatus, tabSort, refreshLayout, stateLayout, rvCatalogContent);
        }
        // The message carries the name in package:id/entry form, so a missing rv_catalog_content
        // reads as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
