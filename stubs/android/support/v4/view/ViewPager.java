// Stand-in for the support-library class of the same name (not served here), which SmartRefreshLayout 2.1.0
// (io.github.scwang90, built against the support library and never jetified) refers to: a plain view it tests with instanceof.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/** Only tested against with instanceof; no view of the app is one. */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
