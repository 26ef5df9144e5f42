/*
 * Gives typed access to the views of a pay sheet that has already been inflated; this class offers
 * bind but no inflate, so the caller supplies the root. bind looks up thirteen children in a fixed
 * order. It stops at the first absent child and throws a NullPointerException naming it. Otherwise
 * it returns an instance whose fields hold those views and the root cast to ConstraintLayout. One
 * extra field, countdownText, refers to the same view as tvVipCouponCountdown.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;
import com.youth.banner.Banner;

/**
 * VIP pay sheet: benefit banner, package list, coupon countdown, auto-buy toggle and the
 * pay / coin / ad buttons.
 */
public final class PayDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A Banner from the com.youth.banner library, found under vip_benefit_banner.
     */
    public final Banner vipBenefitBanner;

    public final View viewGoVipPage;

    public final TextView tvPayTitle;

    public final TextView tvVipCouponCountdown;

    public final RecyclerView rvVipPackage;

    public final TextView tvPay;

    public final TextView tvCoinBalance;

    public final TextView tvUseCoin;

    public final TextView tvUseCoinWithAd;

    public final TextView tvAdUnlock;

    /**
     * Group is a ConstraintLayout helper; changing its visibility changes the visibility of every
     * view it references.
     */
    public final Group gpCoinOrAdUnlock;

    public final View viewAutoBuy;

    public final ImageView ivAutoBuy;

    /**
     * The same view as tvVipCouponCountdown: CouponCountdownLambda writes the countdown
     * under this name.
     */
    public final TextView countdownText;

    /**
     * Fourteen parameters, from the root to ivAutoBuy, in the same order that bind supplies them;
     * countdownText has no parameter of its own.
     */
    public PayDialogBinding(ConstraintLayout rootView, Banner vipBenefitBanner, View viewGoVipPage,
            TextView tvPayTitle, TextView tvVipCouponCountdown, RecyclerView rvVipPackage,
            TextView tvPay, TextView tvCoinBalance, TextView tvUseCoin, TextView tvUseCoinWithAd,
            TextView tvAdUnlock, Group gpCoinOrAdUnlock, View viewAutoBuy, ImageView ivAutoBuy) {
        this.rootView = rootView;
        this.vipBenefitBanner = vipBenefitBanner;
        this.viewGoVipPage = viewGoVipPage;
        this.tvPayTitle = tvPayTitle;
        this.tvVipCouponCountdown = tvVipCouponCountdown;
        this.rvVipPackage = rvVipPackage;
        this.tvPay = tvPay;
        this.tvCoinBalance = tvCoinBalance;
        this.tvUseCoin = tvUseCoin;
        this.tvUseCoinWithAd = tvUseCoinWithAd;
        this.tvAdUnlock = tvAdUnlock;
        this.gpCoinOrAdUnlock = gpCoinOrAdUnlock;
        this.viewAutoBuy = viewAutoBuy;
        this.ivAutoBuy = ivAutoBuy;
        // Assigned from the same argument as tvVipCouponCountdown, so text set through either
        // field appears on one view.
        this.countdownText = tvVipCouponCountdown;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException when any of the thirteen ids is absent, and ClassCastException
     * when the root is not a ConstraintLayout. The cast comes after every lookup.
     */
    public static PayDialogBinding bind(View rootView) {
        int id;
        // Each break skips the constructor call and carries the failing id to the throw. For
        // example, if tv_pay is absent, id holds R.id.tv_pay and the lookups after it never run.
        missingId: {
            // The order of lookups decides which id is reported when several are absent;
            // reordering them changes the message but not whether bind succeeds.
            id = R.id.vip_benefit_banner;
            Banner vipBenefitBanner = ViewBindings.findChildViewById(rootView, id);
            if (vipBenefitBanner == null) {
                break missingId;
            }

            id = R.id.view_go_vip_page;
            View viewGoVipPage = ViewBindings.findChildViewById(rootView, id);
            if (viewGoVipPage == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            // The countdown view found here fills two fields: tvVipCouponCountdown and
            // countdownText.
            id = R.id.tv_vip_coupon_countdown;
            TextView tvVipCouponCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCouponCountdown == null) {
                break missingId;
            }

            id = R.id.rv_vip_package;
            RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvVipPackage == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_coin_balance;
            TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinBalance == null) {
                break missingId;
            }

            id = R.id.tv_use_coin;
            TextView tvUseCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCoin == null) {
                break missingId;
            }

            id = R.id.tv_use_coin_with_ad;
            TextView tvUseCoinWithAd = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCoinWithAd == null) {
                break missingId;
            }

            id = R.id.tv_ad_unlock;
            TextView tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvAdUnlock == null) {
                break missingId;
            }

            // Looked up like any other view; a Group that is absent from the layout fails bind in
            // the same way.
            id = R.id.gp_coin_or_ad_unlock;
            Group gpCoinOrAdUnlock = ViewBindings.findChildViewById(rootView, id);
            if (gpCoinOrAdUnlock == null) {
                break missingId;
            }

            id = R.id.view_auto_buy;
            View viewAutoBuy = ViewBindings.findChildViewById(rootView, id);
            if (viewAutoBuy == null) {
                break missingId;
            }

            id = R.id.iv_auto_buy;
            ImageView ivAutoBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoBuy == null) {
                break missingId;
            }

            // The casts happen only after all thirteen children have been found, so a root of the
            // wrong type fails here rather than earlier.
            return new PayDialogBinding((ConstraintLayout) rootView, vipBenefitBanner,
                    viewGoVipPage, tvPayTitle, tvVipCouponCountdown, rvVipPackage, tvPay,
                    tvCoinBalance, tvUseCoin, tvUseCoinWithAd, tvAdUnlock, gpCoinOrAdUnlock,
                    viewAutoBuy, ivAutoBuy);
        }
        // The resource name of the last id assigned before the break, i.e. the view that was not
        // found, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
