// Stand-in for com.hjq.shape.layout.ShapeLinearLayout (ShapeView library, not served here).
// The code uses it only as a view type: a plain LinearLayout without the shape attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
