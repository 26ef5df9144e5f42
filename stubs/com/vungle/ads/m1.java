// Stand-in for Vungle's image setter (minified com.vungle.ads.m1, as the code names it): a(view, bitmap) shows
// the bitmap in the view.
package com.vungle.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class m1 {
    private m1() {}

    public static void a(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
