// Stand-in for Material's HeaderBehavior (the fling part of AppBarLayout.BaseBehavior): scroller = the fling
// scroller, setHeaderOffset(parent, header, offset) moves the header to the offset.
package behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollerBehavior {
    public OverScroller scroller;

    public int setHeaderOffset(CoordinatorLayout parent, View header, int newOffset) {
        int consumed = header.getTop() - newOffset;
        header.offsetTopAndBottom(newOffset - header.getTop());
        return consumed;
    }
}
