// Stand-in for OMSDK's device state monitor: init(context), callback, start(), snapshot().
package viewability;

import android.content.Context;

public class StateMonitor {
    public Context context;
    public Object callback;
    public boolean running;

    public void init(Context context) {
        this.context = context;
    }

    public void start() {
        running = true;
    }

    public Object snapshot() {
        return running;
    }
}
