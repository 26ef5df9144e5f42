// Stand-in for the TorleLia SDK's background step run with the context (context, step) at start-up.
package applog;

import android.content.Context;

public class ContextTask implements Runnable {
    public final Context context;
    public final int step;

    public ContextTask(Context context, int step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public void run() {}
}
