// Stand-in for ViewPager under the minified name the code uses; its package-private setScrollState and
// populate are public here because the end-scroll runnable calls them.
package androidx.viewpager.widget;

import android.content.Context;

public class l_2 extends ViewPager {
    public l_2(Context context) {
        super(context);
    }

    @Override
    public void setScrollState(int newState) {
        super.setScrollState(newState);
    }

    @Override
    public void populate() {
        super.populate();
    }
}
