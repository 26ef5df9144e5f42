// Stand-in for an OMSDK display-info holder: windowManager, density.
package displays;

import android.view.WindowManager;

public final class DisplayInfo {
    private DisplayInfo() {}

    public static WindowManager windowManager;
    public static float density;
}
