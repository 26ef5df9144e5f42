// Stand-in for Google Play Billing's internal log record for a billing event (minified zzfb, as the code names it).
package com.google.android.gms.internal.play_billing;

public class zzfb {}
