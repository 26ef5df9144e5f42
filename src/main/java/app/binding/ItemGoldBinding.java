/*
 * Binds a gold coin list item whose root is a ShapeLinearLayout. inflate creates the layout
 * unattached, attaches it only when asked, and hands the root to bind. bind looks up nine children
 * in a fixed order and throws a NullPointerException naming the first one missing. The binding
 * keeps seven of those children plus the root; item_gold_cl and item_gold_tv_coupon_off must be
 * present but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.overseapo.rubmanga.R;
import com.dratedor.oversea.comic.view.custom.RotationTagTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * 金币
 */
public final class ItemGoldBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;

    public final ShapeTextView byChapterCount;

    /**
     * 兑换比例
     */
    public final ShapeTextView exchangeText;

    /**
     * 价格
     */
    public final ShapeTextView priceText;

    /**
     * 赠送金币
     */
    public final TextView sendCoinText;

    /**
     * 标题
     */
    public final TextView goldTitleText;

    /**
     * 金币图片
     */
    public final ImageView iconView;

    /**
     * 赠送金币图片
     */
    public final ImageView sendCoinIcon;

    /**
     * Argument order differs from field declaration order, and three ShapeTextView then two
     * TextView parameters sit side by side, so a misordered call compiles but binds the wrong
     * views.
     */
    public ItemGoldBinding(ShapeLinearLayout rootView, ImageView iconView, ImageView sendCoinIcon,
            ShapeTextView byChapterCount, ShapeTextView priceText, ShapeTextView exchangeText,
            TextView sendCoinText, TextView goldTitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.sendCoinIcon = sendCoinIcon;
        this.byChapterCount = byChapterCount;
        this.priceText = priceText;
        this.exchangeText = exchangeText;
        this.sendCoinText = sendCoinText;
        this.goldTitleText = goldTitleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemGoldBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the item root rather than the parent; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGoldBinding bind(View rootView) {
        int id;
        id = R.id.item_gold_cl;
        // A presence check only: the found layout is not passed on, but its absence stops binding
        // with an error naming item_gold_cl.
        ConstraintLayout itemGoldCl = ViewBindings.findChildViewById(rootView, id);
        if (itemGoldCl != null) {
            id = R.id.item_gold_iv_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.item_gold_iv_icon_send_coin;
                ImageView sendCoinIcon = ViewBindings.findChildViewById(rootView, id);
                if (sendCoinIcon != null) {
                    // The root cast follows three successful lookups; a root of another class
                    // throws ClassCastException instead of the missing-view error.
                    ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) rootView;

                    id = R.id.item_gold_tv_by_chapter_count;
                    ShapeTextView tvByChapterCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvByChapterCount != null) {
                        id = R.id.item_gold_tv_coupon_off;
                        // Like item_gold_cl, this view is required for binding to continue but is
                        // not kept.
                        RotationTagTextView tvCouponOff = ViewBindings.findChildViewById(rootView, id);
                        if (tvCouponOff != null) {
                            id = R.id.item_gold_tv_price;
                            ShapeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrice != null) {
                                id = R.id.item_gold_tv_proportion_of_exchange;
                                ShapeTextView tvProportionOfExchange = ViewBindings.findChildViewById(rootView, id);
                                if (tvProportionOfExchange != null) {
                                    id = R.id.item_gold_tv_send_coin;
                                    TextView tvSendCoin = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSendCoin != null) {
                                        id = R.id.item_gold_tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Ids map to differently named fields: tvPrice becomes
                                            // priceText, tvProportionOfExchange becomes
                                            // exchangeText, tvSendCoin becomes sendCoinText and
                                            // tvTitle becomes goldTitleText.
                                            return new ItemGoldBinding(
                                                    shapeLinearLayout, iconView,
                                                    sendCoinIcon, tvByChapterCount,
                                                    tvPrice, tvProportionOfExchange,
                                                    tvSendCoin, tvTitle
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last assigned value, which is the failed lookup; e.g. a missing
        // item_gold_tv_price yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
