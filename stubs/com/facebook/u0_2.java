// Stand-in for the Facebook SDK's user settings (UserSettingsManager), under the minified name the code uses
// (com.facebook.u0_2): c() = automatic app-event logging enabled, true as the SDK's default.
package com.facebook;

public final class u0_2 {
    private u0_2() {}

    public static boolean c() {
        return true;
    }
}
