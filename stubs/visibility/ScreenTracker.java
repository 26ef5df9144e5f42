// Stand-in for OMSDK's screen tracker of the visibility copy: a weak reference to the context.
package visibility;

import android.content.Context;
import java.lang.ref.WeakReference;

public final class ScreenTracker {
    public static final ScreenTracker INSTANCE = new ScreenTracker();

    public WeakReference<Context> contextRef;

    private ScreenTracker() {}
}
