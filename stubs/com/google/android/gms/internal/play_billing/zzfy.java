// Stand-in for Google Play Billing's internal log entry builder (minified zzfy; see zzfz).
package com.google.android.gms.internal.play_billing;

public class zzfy {
    private zzfm context;
    private zzfb event;
    private zzff result;

    zzfy() {}

    public zzfy zzk(zzfm context) {
        this.context = context;
        return this;
    }

    public zzfy zzi(zzfb event) {
        this.event = event;
        return this;
    }

    public zzfy zzj(zzff result) {
        this.result = result;
        return this;
    }

    public Object zzc() {
        return new zzfz(context, event, result);
    }
}
