package app.binding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.overseapo.rubmanga.R;

/**
 * Holds a root ConstraintLayout and the banner pager inside it.
 */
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
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_view;
            com.zhpan.bannerview.BannerViewPager bannerPager = (com.zhpan.bannerview.BannerViewPager) n6.l_2
                .E(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The root cast is done last, so a wrong root type surfaces only after the banner was
            // found.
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
