// Stand-in for TradPlus's ad countdown holder (not had here): the countdown view showing the seconds left.
package adview;

import android.widget.TextView;

public class CountdownHolder {
    public Countdown view;

    public CountdownHolder(Countdown view) {
        this.view = view;
    }

    public static class Countdown {
        public TextView timerText;
        public int remainingSeconds;
        private boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }
    }
}
