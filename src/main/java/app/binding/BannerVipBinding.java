/*
 * Keeps typed references to the views of the VIP banner layout so callers need no repeated
 * lookups. inflate creates the layout from its resource, attaches it only on request, and hands
 * the root to bind. bind finds four required children by id and builds the binding through the
 * layoutType 5 constructor. The other constructors set types 0 to 4 and fill the same four view
 * fields from differently typed arguments, and getRoot and getShapeRoot read layoutType when
 * returning rootView.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerVipBinding implements ViewBinding {
    // 布局类型，由所用构造方法决定
    public final int layoutType;
    /**
     * Declared as ConstraintLayout so that both the plain root of type 4 and the
     * ShapeConstraintLayout roots of the other types fit.
     */
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    /**
     * Typed as View because the constructors store different widget classes here, such as a
     * RecyclerView, TextView or Group for extraView; callers must cast to the type the chosen
     * constructor received.
     */
    public final View extraView;
    public final View secondaryView;
    public final View mainView;

    public BannerVipBinding(ConstraintLayout rootView, ImageView imageView, RecyclerView extraView,
            ShapeView secondaryView, TextView textView, ShapeTextView mainView) {
        layoutType = 4;
        this.rootView = rootView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
        this.mainView = mainView;
    }

    public BannerVipBinding(ShapeConstraintLayout rootView, ImageView imageView, TextView textView,
            ShapeTextView mainView, ShapeTextView secondaryView, TextView extraView) {
        layoutType = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public BannerVipBinding(ShapeConstraintLayout rootView, ImageView imageView, ShapeLinearLayout mainView,
            ShapeLinearLayout secondaryView, TextView textView, TextView extraView) {
        layoutType = 2;
        this.rootView = rootView;
        this.imageView = imageView;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public BannerVipBinding(ShapeConstraintLayout rootView, ImageView imageView, ShapeTextView mainView,
            TextView textView, TextView extraView, TextView secondaryView) {
        layoutType = 3;
        this.rootView = rootView;
        this.imageView = imageView;
        this.mainView = mainView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
    }

    public BannerVipBinding(ShapeConstraintLayout rootView, Group extraView, ImageView imageView,
            ShapeTextView mainView, ShapeTextView secondaryView, TextView textView) {
        layoutType = 1;
        this.rootView = rootView;
        this.extraView = extraView;
        this.imageView = imageView;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
    }

    public BannerVipBinding(ShapeConstraintLayout rootView, RoundImageView mainView, ImageView imageView,
            TextView textView, TextView extraView, ShapeConstraintLayout secondaryView) {
        layoutType = 5;
        this.rootView = rootView;
        this.mainView = mainView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        // Type 4 returns rootView as stored; every other value, including 5 from bind, goes
        // through getShapeRoot.
        switch (layoutType) {
            case 0:
                return getShapeRoot();
            case 1:
                return getShapeRoot();
            case 2:
                return getShapeRoot();
            case 3:
                return getShapeRoot();
            case 4:
                return rootView;
            default:
                return getShapeRoot();
        }
    }

    /**
     * Each branch applies the same cast, so the result does not depend on layoutType; the cast
     * succeeds only when the stored root is a ShapeConstraintLayout.
     */
    public final ShapeConstraintLayout getShapeRoot() {
        int type = this.layoutType;
        ConstraintLayout root = this.rootView;
        switch (type) {
            case 0:
                return (ShapeConstraintLayout) root;
            case 1:
                return (ShapeConstraintLayout) root;
            case 2:
                return (ShapeConstraintLayout) root;
            case 3:
                return (ShapeConstraintLayout) root;
            default:
                return (ShapeConstraintLayout) root;
        }
    }

    public static BannerVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes inflate return the banner root itself rather than the parent,
        // which bind needs. parent must be non-null when attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.banner_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerVipBinding bind(View rootView) {
        int id;
        // Each id is set before its lookup, so when a lookup returns null the nested ifs fall
        // through with id naming that view; e.g. a missing banner_tv_vip leaves id at that
        // resource.
        id = R.id.banner_bg_svip;
        RoundImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
        if (bannerBg != null) {
            id = R.id.banner_iv_vip_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.banner_tv_vip;
                TextView tvVip = ViewBindings.findChildViewById(rootView, id);
                if (tvVip != null) {
                    id = R.id.banner_tv_vip_desc;
                    TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvVipDesc != null) {
                        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;
                        // The root fills both rootView and secondaryView, banner_bg_svip becomes
                        // mainView, banner_iv_vip_arrow becomes imageView and banner_tv_vip_desc
                        // becomes extraView.
                        return new BannerVipBinding(layout, bannerBg, ivArrow, tvVip, tvVipDesc, layout);
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form, so the message identifies the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
