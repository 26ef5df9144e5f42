// Stand-in for Google Play Billing's internal logger (minified zzb, as the code names it): zzj logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {}

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
