/*
 * Binds the wait-free gold unlock sheet's views to typed fields. bind looks up each required child
 * by id under the given root and builds the binding, and getRoot hands back that root. The lookups
 * run in a fixed order, and the first id not found ends the search. That id's resource name goes
 * into a NullPointerException, so a layout lacking any of the six views fails when it is bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.overseapo.rubmanga.R;

/**
 * Wait-free unlock sheet: the chapter hint, its gold cost, the balance and the unlock /
 * go-VIP buttons.
 */
public final class WaitFreeGoldUnlockBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final TextView hint;

    public final TextView cost;

    public final TextView myCoin;

    public final TextView tvUnlockUseGold;

    public final TextView tvGoVipPage;

    public WaitFreeGoldUnlockBinding(ConstraintLayout rootView, ImageView ivClose, TextView hint,
            TextView cost, TextView myCoin, TextView tvUnlockUseGold, TextView tvGoVipPage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.hint = hint;
        this.cost = cost;
        this.myCoin = myCoin;
        this.tvUnlockUseGold = tvUnlockUseGold;
        this.tvGoVipPage = tvGoVipPage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WaitFreeGoldUnlockBinding bind(View rootView) {
        // id always holds the id being looked up, so once the labelled block is left it names the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this block, so the return inside it runs only when all
        // six children were found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.my_coin;
            TextView myCoin = ViewBindings.findChildViewById(rootView, id);
            if (myCoin == null) {
                break missingId;
            }

            id = R.id.tv_unlock_use_gold;
            TextView tvUnlockUseGold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockUseGold == null) {
                break missingId;
            }

            id = R.id.tv_go_vip_page;
            TextView tvGoVipPage = ViewBindings.findChildViewById(rootView, id);
            if (tvGoVipPage == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child exists.
            return new WaitFreeGoldUnlockBinding((ConstraintLayout) rootView, ivClose, hint, cost,
                    myCoin, tvUnlockUseGold, tvGoVipPage);
        }
        // Example: if tv_unlock_use_gold is absent, id still holds R.id.tv_unlock_use_gold, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
