/*
 * Gives the gold screen typed access to its views so callers need no id lookups of their own.
 * inflate builds the layout with no parent and hands the root to bind. bind looks up each required
 * child by id in a fixed order, binds the included VIP banner through BannerVipBinding, and passes
 * everything to the constructor. The first id that is not found stops the lookups and ends in a
 * NullPointerException naming that id. When every id is found, the result is a binding whose final
 * fields keep those views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Gold (coin recharge) screen: top bar, balance header with the VIP banner (an included
 * BannerVipBinding) and the product list.
 */
public final class ActivityGoldBinding implements ViewBinding {
    /**
     * Root of the layout and the view getRoot returns; bind casts the given root to
     * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final View viewTopBar;

    public final ImageView ivGoldBack;

    public final ImageView ivContactService;

    public final SmartRefreshLayout refreshLayout;

    public final NestedScrollView nsvGold;

    public final ConstraintLayout goldHeader;

    public final TextView balanceText;

    public final ImageView ivGoldHelp;

    public final ImageView ivGoldSpecialOffer;

    public final ImageView ivGoldGoVip;

    /**
     * Binding object for the included banner, built from the view found under banner_vip rather
     * than kept as a plain view reference.
     */
    public final BannerVipBinding bannerVip;

    public final StateLayout stateLayoutGold;

    public final RecyclerView rvGoldPoyItemList;

    /**
     * Stores each view as given without null checks; bind is the path that ensures every argument
     * is a view that was actually found.
     */
    public ActivityGoldBinding(ConstraintLayout rootView, View viewTopBar, ImageView ivGoldBack,
            ImageView ivContactService, SmartRefreshLayout refreshLayout, NestedScrollView nsvGold,
            ConstraintLayout goldHeader, TextView balanceText, ImageView ivGoldHelp,
            ImageView ivGoldSpecialOffer, ImageView ivGoldGoVip, BannerVipBinding bannerVip,
            StateLayout stateLayoutGold, RecyclerView rvGoldPoyItemList) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivGoldBack = ivGoldBack;
        this.ivContactService = ivContactService;
        this.refreshLayout = refreshLayout;
        this.nsvGold = nsvGold;
        this.goldHeader = goldHeader;
        this.balanceText = balanceText;
        this.ivGoldHelp = ivGoldHelp;
        this.ivGoldSpecialOffer = ivGoldSpecialOffer;
        this.ivGoldGoVip = ivGoldGoVip;
        this.bannerVip = bannerVip;
        this.stateLayoutGold = stateLayoutGold;
        this.rvGoldPoyItemList = rvGoldPoyItemList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent and attachToRoot false leaves the root unattached, so its
     * layout_ attributes get no parent LayoutParams until the caller adds it to a parent.
     */
    public static ActivityGoldBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_gold, null, false);
        return bind(root);
    }

    public static ActivityGoldBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it holds the id of
        // exactly the view that was missing.
        int id;
        // Each break jumps past the return to the throw below, and later ids are not searched. For
        // example, if iv_gold_back is absent, viewTopBar is found, id is R.id.iv_gold_back at the
        // break, and the message names iv_gold_back.
        missingId: {
            id = R.id.view_top_bar;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id.
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.iv_gold_back;
            ImageView ivGoldBack = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldBack == null) {
                break missingId;
            }

            id = R.id.iv_contact_service;
            ImageView ivContactService = ViewBindings.findChildViewById(rootView, id);
            if (ivContactService == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.nsv_gold;
            NestedScrollView nsvGold = ViewBindings.findChildViewById(rootView, id);
            if (nsvGold == null) {
                break missingId;
            }

            id = R.id.gold_header;
            ConstraintLayout goldHeader = ViewBindings.findChildViewById(rootView, id);
            if (goldHeader == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.iv_gold_help;
            ImageView ivGoldHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldHelp == null) {
                break missingId;
            }

            id = R.id.iv_gold_special_offer;
            ImageView ivGoldSpecialOffer = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldSpecialOffer == null) {
                break missingId;
            }

            id = R.id.iv_gold_go_vip;
            ImageView ivGoldGoVip = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldGoVip == null) {
                break missingId;
            }

            id = R.id.banner_vip;
            View bannerVipView = ViewBindings.findChildViewById(rootView, id);
            if (bannerVipView == null) {
                break missingId;
            }
            // The banner is bound only after its view is found, so a missing banner_vip is
            // reported by its own id before BannerVipBinding.bind runs.
            BannerVipBinding bannerVip = BannerVipBinding.bind(bannerVipView);

            id = R.id.state_layout_gold;
            StateLayout stateLayoutGold = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutGold == null) {
                break missingId;
            }

            id = R.id.rv_gold_poy_item_list;
            RecyclerView rvGoldPoyItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoldPoyItemList == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have returned a view.
            return new ActivityGoldBinding((ConstraintLayout) rootView, viewTopBar, ivGoldBack,
                    ivContactService, refreshLayout, nsvGold, goldHeader, balanceText, ivGoldHelp,
                    ivGoldSpecialOffer, ivGoldGoVip, bannerVip, stateLayoutGold, rvGoldPoyItemList);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the layout id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
