/*
 * Holds coupon, content and description views under a ConstraintLayout root, built only through
 * its two constructors. layoutType records which constructor ran: 1 for a ConstraintLayout root
 * with ShapeTextView content, and 0 for a ShapeConstraintLayout root with ShapeEditText content.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeTextBinding implements ViewBinding {

    // 布局类型，由所用构造方法决定
    public final int layoutType;

    public final ConstraintLayout rootView;

    public final ShapeTextView tvCoupon;

    /**
     * Typed as TextView so it can hold either the ShapeTextView or the ShapeEditText that a
     * constructor receives.
     */
    public final TextView contentView;

    public final TextView tvDesc;

    public ShapeTextBinding(ConstraintLayout rootView, ShapeTextView tvCoupon,
            ShapeTextView contentView, TextView tvDesc, TextView tvText) {
        layoutType = 1;
        this.rootView = rootView;
        this.tvCoupon = tvCoupon;
        this.contentView = contentView;
        this.tvDesc = tvDesc;
    }

    /**
     * etContent and tvCoupon come in the reverse order of the first constructor's tvCoupon and
     * contentView.
     */
    public ShapeTextBinding(ShapeConstraintLayout rootView, ShapeEditText etContent,
            ShapeTextView tvCoupon, TextView tvDesc, TextView tvText) {
        layoutType = 0;
        this.rootView = rootView;
        this.contentView = etContent;
        this.tvCoupon = tvCoupon;
        this.tvDesc = tvDesc;
    }

    @Override
    public final View getRoot() {
        int type = this.layoutType;
        ConstraintLayout root = this.rootView;
        // Type 0 casts the root and stores it back in the same variable, so getRoot returns
        // rootView for every type.
        switch (type) {
            case 0:
                root = (ShapeConstraintLayout) root;
                break;
            default:
                break;
        }
        return root;
    }
}
