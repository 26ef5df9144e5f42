/*
 * Gives typed access to the mine drawer layout. inflate builds the tree from fragment_mine, and
 * bind finds the drawer container, avatar, name, VIP banner and button list by id. The banner is
 * an included layout, so bind finds its root view and turns it into a nested BannerVipBinding that
 * callers reach through drawerBgVip. Binding stops at the first missing view with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Mine drawer: avatar, name, the VIP banner (an included BannerVipBinding) and the button
 * list.
 */
public final class FragmentMineBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout drawerCl;

    public final ImageView drawerIvAvatar;

    public final TextView drawerTvName;

    /**
     * A nested binding, not a view; its root is the view found under drawer_bg_vip.
     */
    public final BannerVipBinding drawerBgVip;

    public final RecyclerView drawerRvButtonGroup;

    public FragmentMineBinding(ConstraintLayout rootView, ConstraintLayout drawerCl,
            ImageView drawerIvAvatar, TextView drawerTvName, BannerVipBinding drawerBgVip,
            RecyclerView drawerRvButtonGroup) {
        this.rootView = rootView;
        this.drawerCl = drawerCl;
        this.drawerIvAvatar = drawerIvAvatar;
        this.drawerTvName = drawerTvName;
        this.drawerBgVip = drawerBgVip;
        this.drawerRvButtonGroup = drawerRvButtonGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only shapes the root's layout params; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.drawer_cl;
            ConstraintLayout drawerCl = ViewBindings.findChildViewById(rootView, id);
            if (drawerCl == null) {
                break missingId;
            }

            id = R.id.drawer_iv_avatar;
            ImageView drawerIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (drawerIvAvatar == null) {
                break missingId;
            }

            id = R.id.drawer_tv_name;
            TextView drawerTvName = ViewBindings.findChildViewById(rootView, id);
            if (drawerTvName == null) {
                break missingId;
            }

            id = R.id.drawer_bg_vip;
            // Looked up as a plain View because only its presence is checked here; the views
            // inside the included layout are resolved by BannerVipBinding.bind.
            View drawerBgVipView = ViewBindings.findChildViewById(rootView, id);
            if (drawerBgVipView == null) {
                break missingId;
            }
            // A failure inside this call is not reported through the message below, which covers
            // only the lookups made in this method.
            BannerVipBinding drawerBgVip = BannerVipBinding.bind(drawerBgVipView);

            id = R.id.drawer_rv_button_group;
            RecyclerView drawerRvButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (drawerRvButtonGroup == null) {
                break missingId;
            }

            return new FragmentMineBinding((ConstraintLayout) rootView, drawerCl, drawerIvAvatar,
                    drawerTvName, drawerBgVip, drawerRvButtonGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
