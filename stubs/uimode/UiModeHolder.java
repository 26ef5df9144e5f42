// Stand-in for an OMSDK device-info holder: uiModeManager.
package uimode;

import android.app.UiModeManager;

public final class UiModeHolder {
    private UiModeHolder() {}

    public static UiModeManager uiModeManager;
}
