// Stand-in for the IAB OMSDK application-context holders (one per bundled OMSDK copy), under the name the
// SDK logger uses.
package androidx.compose.ui.platform;

import android.content.Context;

public final class AppContextHolder {
    private AppContextHolder() {}

    public static final Holder forViewability = new Holder();
    public static final Holder forExposure = new Holder();
    public static final Holder forVisibility = new Holder();

    public static final class Holder {
        public Context context;
    }
}
