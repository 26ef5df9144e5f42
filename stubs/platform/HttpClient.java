// Stand-in for an OMSDK device-info holder (the code calls it platform.HttpClient): uiModeManager.
package platform;

import android.app.UiModeManager;

public final class HttpClient {
    private HttpClient() {}

    public static UiModeManager uiModeManager;
}
