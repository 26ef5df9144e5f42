package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Hot tab: top bar with the search button and tabs over the page pager. HotFragment
 * inflates fragment_hot and looks the views up itself.
 */
public final class FragmentHotBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bgTopBar;

    public final ImageView ivSearch;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * There is no bind or inflate here, so callers must pass views that are already found. The
     * constructor stores them without checking for null.
     */
    public FragmentHotBinding(ConstraintLayout rootView, View bgTopBar, ImageView ivSearch,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bgTopBar = bgTopBar;
        this.ivSearch = ivSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
