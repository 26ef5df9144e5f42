/*
 * Gives the VIP screen typed access to its top-bar views, refresh layout, benefit banner, coupon
 * countdown, package and comment lists with their state layouts, and the open button. inflate
 * builds the layout with no parent and passes its root to bind. bind looks up eleven required
 * children by id in a fixed order and builds the binding. The first id not found stops the lookups
 * and ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.overseapo.rubmanga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * VIP screen: benefit banner, coupon countdown, package list, buyer comments and the open
 * button.
 */
public final class ActivityVipBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final ImageView ivContactService;

    public final SmartRefreshLayout refreshLayout;

    public final Banner vipBenefitBanner;

    public final TextView tvVipCouponCountdown;

    /**
     * Distinct from stateLayoutUserComment: the two lists each have their own StateLayout, found
     * under different ids.
     */
    public final StateLayout stateLayoutVipPackage;

    public final RecyclerView rvVipPackage;

    public final StateLayout stateLayoutUserComment;

    public final RecyclerView rvUserComment;

    public final TextView tvOpenVip;

    /**
     * Stores the views as given without null checks; bind is the path that ensures each one was
     * found.
     */
    public ActivityVipBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvTitle,
            ImageView ivContactService, SmartRefreshLayout refreshLayout, Banner vipBenefitBanner,
            TextView tvVipCouponCountdown, StateLayout stateLayoutVipPackage,
            RecyclerView rvVipPackage, StateLayout stateLayoutUserComment,
            RecyclerView rvUserComment, TextView tvOpenVip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivContactService = ivContactService;
        this.refreshLayout = refreshLayout;
        this.vipBenefitBanner = vipBenefitBanner;
        this.tvVipCouponCountdown = tvVipCouponCountdown;
        this.stateLayoutVipPackage = stateLayoutVipPackage;
        this.rvVipPackage = rvVipPackage;
        this.stateLayoutUserComment = stateLayoutUserComment;
        this.rvUserComment = rvUserComment;
        this.tvOpenVip = tvOpenVip;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent LayoutParams until the
        // caller places it.
        View root = inflater.inflate(R.layout.activity_vip, null, false);
        return bind(root);
    }

    public static ActivityVipBinding bind(View rootView) {
        int id;
        // If vip_benefit_banner is absent, the four views before it are found, id is
        // R.id.vip_benefit_banner when the break runs, and the throw names it. Later ids such as
        // tv_open_vip are never searched.
        missingId: {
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

            id = R.id.vip_benefit_banner;
            // The found view is cast to Banner on assignment, so a view with this id that is not a
            // Banner throws ClassCastException rather than reaching the null check.
            Banner vipBenefitBanner = ViewBindings.findChildViewById(rootView, id);
            if (vipBenefitBanner == null) {
                break missingId;
            }

            id = R.id.tv_vip_coupon_countdown;
            TextView tvVipCouponCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCouponCountdown == null) {
                break missingId;
            }

            id = R.id.state_layout_vip_package;
            StateLayout stateLayoutVipPackage = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutVipPackage == null) {
                break missingId;
            }

            id = R.id.rv_vip_package;
            RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvVipPackage == null) {
                break missingId;
            }

            id = R.id.state_layout_user_comment;
            StateLayout stateLayoutUserComment = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutUserComment == null) {
                break missingId;
            }

            id = R.id.rv_user_comment;
            RecyclerView rvUserComment = ViewBindings.findChildViewById(rootView, id);
            if (rvUserComment == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed.
            return new ActivityVipBinding((ConstraintLayout) rootView, ivBack, tvTitle,
                    ivContactService, refreshLayout, vipBenefitBanner, tvVipCouponCountdown,
                    stateLayoutVipPackage, rvVipPackage, stateLayoutUserComment, rvUserComment,
                    tvOpenVip);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
