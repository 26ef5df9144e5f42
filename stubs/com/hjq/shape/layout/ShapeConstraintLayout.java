// Stand-in for com.hjq.shape.layout.ShapeConstraintLayout (ShapeView library, not served here).
// The code uses it only as a view type: a plain ConstraintLayout without the shape attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
