/*
 * Binds the gold item layout, whose root is a ShapeConstraintLayout. inflate builds the tree and
 * passes its root to bind, which looks up each child by ID in a fixed order, stops at the first
 * one missing and throws an exception naming it. When every lookup succeeds, the found views and
 * the root become final fields. The root is stored twice, as rootView and itemLayout, and getRoot
 * returns rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.overseapo.rubmanga.R;

public final class GoldItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as itemLayout.
     */
    public final ShapeConstraintLayout rootView;

    /**
     * Setting a ConstraintLayout Group's visibility applies it to every view the group references,
     * so the whole gold content can be shown or hidden with one call.
     */
    public final Group groupGoldContent;

    /**
     * Likewise toggles the see-more views as one unit.
     */
    public final Group groupSeeMore;

    /**
     * The root under a second name; it is cast in bind rather than looked up, so it can never be
     * the missing view.
     */
    public final ShapeConstraintLayout itemLayout;

    public final ImageView itemGoldIvIcon;

    public final ImageView itemGoldIvIconSendCoin;

    public final com.hjq.shape.view.ShapeTextView itemGoldTvCenterContent;

    public final com.dratedor.oversea.comic.view.custom.RotationTagTextView itemGoldTvCouponOff;

    public final TextView itemGoldTvOriginalPrice;

    public final com.hjq.shape.view.ShapeTextView itemGoldTvPrice;

    public final com.hjq.shape.view.ShapeTextView itemGoldTvProportionOfExchange;

    public final TextView itemGoldTvSendCoin;

    public final TextView itemGoldTvTitle;

    /**
     * Takes the views bind has already found, in field order; it checks nothing, so a caller
     * passing views directly must ensure they are the right ones.
     */
    public GoldItemBinding(ShapeConstraintLayout rootView, Group groupGoldContent,
            Group groupSeeMore, ShapeConstraintLayout itemLayout, ImageView itemGoldIvIcon,
            ImageView itemGoldIvIconSendCoin, com.hjq.shape.view.ShapeTextView itemGoldTvCenterContent,
            com.dratedor.oversea.comic.view.custom.RotationTagTextView itemGoldTvCouponOff,
            TextView itemGoldTvOriginalPrice, com.hjq.shape.view.ShapeTextView itemGoldTvPrice,
            com.hjq.shape.view.ShapeTextView itemGoldTvProportionOfExchange,
            TextView itemGoldTvSendCoin, TextView itemGoldTvTitle) {
        this.rootView = rootView;
        this.groupGoldContent = groupGoldContent;
        this.groupSeeMore = groupSeeMore;
        this.itemLayout = itemLayout;
        this.itemGoldIvIcon = itemGoldIvIcon;
        this.itemGoldIvIconSendCoin = itemGoldIvIconSendCoin;
        this.itemGoldTvCenterContent = itemGoldTvCenterContent;
        this.itemGoldTvCouponOff = itemGoldTvCouponOff;
        this.itemGoldTvOriginalPrice = itemGoldTvOriginalPrice;
        this.itemGoldTvPrice = itemGoldTvPrice;
        this.itemGoldTvProportionOfExchange = itemGoldTvProportionOfExchange;
        this.itemGoldTvSendCoin = itemGoldTvSendCoin;
        this.itemGoldTvTitle = itemGoldTvTitle;
    }

    /**
     * The inflater is told not to attach so that it returns the item root itself; attaching is
     * then done by hand, and parent must be non-null in that case.
     */
    public static GoldItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gold_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup writes its ID into id before searching, so when one fails and breaks out of the
     * labelled block, id still holds that ID. For example, if item_gold_tv_price is absent, all
     * earlier lookups succeed and the break leaves id equal to R.id.item_gold_tv_price. The
     * exception then reads "Missing required view with ID: " followed by that resource's full
     * name.
     */
    public static GoldItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.group_gold_content;
            Group groupGoldContent = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupGoldContent == null) {
                break missingId;
            }

            id = R.id.group_see_more;
            Group groupSeeMore = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupSeeMore == null) {
                break missingId;
            }

            // A root that is not a ShapeConstraintLayout throws ClassCastException here, not the
            // missing-view NullPointerException.
            ShapeConstraintLayout itemLayout = (ShapeConstraintLayout) rootView;

            id = R.id.item_gold_iv_icon;
            ImageView itemGoldIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldIvIcon == null) {
                break missingId;
            }

            id = R.id.item_gold_iv_icon_send_coin;
            ImageView itemGoldIvIconSendCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldIvIconSendCoin == null) {
                break missingId;
            }

            id = R.id.item_gold_iv_see_more;
            ImageView itemGoldIvSeeMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldIvSeeMore == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_center_content;
            com.hjq.shape.view.ShapeTextView itemGoldTvCenterContent = (com.hjq.shape.view.ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvCenterContent == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_coupon_off;
            // A view that is found under an ID but is of another class also fails, with
            // ClassCastException at its cast.
            com.dratedor.oversea.comic.view.custom.RotationTagTextView itemGoldTvCouponOff = (com.dratedor.oversea.comic.view.custom.RotationTagTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvCouponOff == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_original_price;
            TextView itemGoldTvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_price;
            com.hjq.shape.view.ShapeTextView itemGoldTvPrice = (com.hjq.shape.view.ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvPrice == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_proportion_of_exchange;
            com.hjq.shape.view.ShapeTextView itemGoldTvProportionOfExchange = (com.hjq.shape.view.ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvProportionOfExchange == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_see_more;
            TextView itemGoldTvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvSeeMore == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_send_coin;
            TextView itemGoldTvSendCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvSendCoin == null) {
                break missingId;
            }

            id = R.id.item_gold_tv_title;
            TextView itemGoldTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGoldTvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The root cast repeats the one
            // made for itemLayout, so both fields hold the same object.
            return new GoldItemBinding((ShapeConstraintLayout) rootView, groupGoldContent,
                    groupSeeMore, itemLayout, itemGoldIvIcon, itemGoldIvIconSendCoin,
                    itemGoldTvCenterContent, itemGoldTvCouponOff, itemGoldTvOriginalPrice,
                    itemGoldTvPrice, itemGoldTvProportionOfExchange, itemGoldTvSendCoin,
                    itemGoldTvTitle);
        }
        // getResourceName gives the package:type/entry form of the ID, so the message names the
        // view as it is declared in the layout resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
