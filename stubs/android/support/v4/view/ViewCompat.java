// Stand-in for the support-library class of the same name (not served here), which SmartRefreshLayout 2.1.0
// (io.github.scwang90, built against the support library and never jetified) refers to: it is the AndroidX class.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
