/*
 * Binds the banner layout, whose root is a ConstraintLayout holding one banner pager. inflate
 * builds the view tree and hands its root to bind, which looks up the pager by ID and either wraps
 * both views in a binding or throws an exception naming the missing ID.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

public final class BannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerPager;

    public BannerBinding(@NonNull ConstraintLayout rootView,
        @NonNull com.zhpan.bannerview.BannerViewPager bannerPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
    }
    
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root itself rather than the
        // parent. The parent is then used only for layout params, and it must be non-null when
        // attachToParent is true because it receives addView.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_view;
            com.zhpan.bannerview.BannerViewPager bannerPager = (com.zhpan.bannerview.BannerViewPager) ViewBindings
                .findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException instead of
            // the missing-view exception.
            return new BannerBinding((ConstraintLayout) rootView, bannerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
