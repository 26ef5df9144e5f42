/*
 * Gives typed access to the shelf layout: a top-bar background, a TabLayout, an edit text view and
 * a ViewPager2 under a ConstraintLayout root. Only bind is offered, so the caller must supply an
 * already inflated root. bind checks the four children in order and throws, naming the first one
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.overseapo.rubmanga.R;

/**
 * Shelf tab: top bar with the edit button and tabs over the history/collect pager.
 */
public final class ShelfBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bgTopBar;

    /**
     * Found under the tab_layout id; its name differs from tabStrip in the ranking binding because
     * the ids differ.
     */
    public final TabLayout tabLayout;

    public final TextView shelfEdit;

    public final ViewPager2 viewPager;

    public ShelfBinding(ConstraintLayout rootView, View bgTopBar, TabLayout tabLayout,
            TextView shelfEdit, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bgTopBar = bgTopBar;
        this.tabLayout = tabLayout;
        this.shelfEdit = shelfEdit;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Requires every id to be present; the root is cast to ConstraintLayout only after all the
     * lookups pass.
     */
    public static ShelfBinding bind(View rootView) {
        int id;
        // A break from any check skips construction, and the first absent view in the order
        // bg_top_bar, tab_layout, shelf_edit, view_pager is the one reported.
        missingId: {
            id = R.id.bg_top_bar;
            View bgTopBar = ViewBindings.findChildViewById(rootView, id);
            if (bgTopBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.shelf_edit;
            TextView shelfEdit = ViewBindings.findChildViewById(rootView, id);
            if (shelfEdit == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ShelfBinding((ConstraintLayout) rootView, bgTopBar, tabLayout, shelfEdit,
                    viewPager);
        }
        // id still holds the lookup that returned null, so the exception text names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
