// Stand-in for Vungle's platform info (minified com.vungle.ads.internal.platform.c_2, as the code names it):
// b(platform, deviceInfo) keeps the device info.
package com.vungle.ads.internal.platform;

public class c_2 {
    public Object deviceInfo;

    public static void b(c_2 platform, Object deviceInfo) {
        platform.deviceInfo = deviceInfo;
    }
}
