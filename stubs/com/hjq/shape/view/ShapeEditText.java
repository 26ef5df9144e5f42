// Stand-in for com.hjq.shape.view.ShapeEditText (ShapeView library, not served here).
// The code uses it only as a view type: a plain AppCompatEditText without the shape attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
