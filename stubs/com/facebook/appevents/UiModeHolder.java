// Stand-in for an OMSDK device-info holder (the copy the code names com.facebook.appevents.UiModeHolder):
// uiModeManager.
package com.facebook.appevents;

import android.app.UiModeManager;

public final class UiModeHolder {
    private UiModeHolder() {}

    public static UiModeManager uiModeManager;
}
