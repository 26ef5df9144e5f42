// Stand-in for Google Play Billing's internal log entry (minified zzfz, as the code names it), made through
// its builder zzfy: zzk = log context, zzi = event, zzj = result, zzc = build.
package com.google.android.gms.internal.play_billing;

public class zzfz {
    public final zzfm context;
    public final zzfb event;
    public final zzff result;

    zzfz(zzfm context, zzfb event, zzff result) {
        this.context = context;
        this.event = event;
        this.result = result;
    }

    public static zzfy zzv() {
        return new zzfy();
    }
}
