// Stand-in for androidx.core's ListViewAutoScrollHelper as its scroll runnable reads it: the animating,
// needsReset and needsCancel flags, the ramp scroller, shouldAnimate(), the target view and its list.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final Ramp scroller = new Ramp();
    public View target;
    public ListView listView;

    public AutoScroller(ListView listView) {
        this.listView = listView;
        this.target = listView;
    }

    public boolean shouldAnimate() {
        // A zero deltaY checks upward here; androidx returns false when there is no vertical
        // direction.
        return listView.canScrollList(scroller.deltaY > 0 ? 1 : -1);
    }

    /** The ramp-up/ramp-down scroller (ClampedScroller). */
    public static class Ramp {
        public long startTime;
        public long stopTime = -1L;
        public long deltaTime;
        public float stopValue;
        public int rampDownDuration = 500;
        public int rampUpDuration = 500;
        public float deltaY;

        public float valueAt(long currentTime) {
            if (currentTime < startTime) return 0f;
            if (stopTime < 0 || currentTime < stopTime) {
                return 0.5f * Math.min(1f, (currentTime - startTime) / (float) rampUpDuration);
            }
            float elapsed = (currentTime - stopTime) / (float) rampDownDuration;
            return (1f - stopValue) + stopValue * Math.min(1f, Math.max(0f, elapsed));
        }
    }
}
