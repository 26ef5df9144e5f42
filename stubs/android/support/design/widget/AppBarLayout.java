// Stand-in for the support-library class of the same name (not served here), which SmartRefreshLayout 2.1.0
// (io.github.scwang90, built against the support library and never jetified) refers to: a plain view it tests with instanceof.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Drops the listener, which AppBarLayout would call on each offset change.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
