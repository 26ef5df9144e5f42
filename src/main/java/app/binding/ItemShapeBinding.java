/*
 * Holds a ShapeConstraintLayout root with a text view and a ShapeTextView tag. It has no inflate
 * or bind of its own, so instances come only from its constructors. The first constructor fixes
 * layoutType at 2, and the second takes any int from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemShapeBinding implements ViewBinding {

    // 布局类型，由所用构造方法决定
    public final int layoutType;

    public final ShapeConstraintLayout rootView;

    public final TextView tvText;

    public final ShapeTextView tvTag;

    public ItemShapeBinding(ShapeConstraintLayout rootView, ImageView ivArrow, TextView tvText,
            ShapeTextView tvTag) {
        layoutType = 2;
        this.rootView = rootView;
        this.tvText = tvText;
        this.tvTag = tvTag;
    }

    /**
     * tvTag and tvText arrive in the reverse order of the first constructor, so a swapped call
     * still compiles.
     */
    public ItemShapeBinding(ShapeConstraintLayout rootView, ImageView ivArrow, ShapeTextView tvTag,
            TextView tvText, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.tvTag = tvTag;
        this.tvText = tvText;
    }

    @Override
    public final View getRoot() {
        int type = this.layoutType;
        ShapeConstraintLayout root = this.rootView;
        // Only a default branch exists, so every layoutType returns rootView.
        switch (type) {
            default:
                return root;
        }
    }
}
