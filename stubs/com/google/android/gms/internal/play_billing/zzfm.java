// Stand-in for Google Play Billing's internal log record for the log context (minified zzfm, as the code names it).
package com.google.android.gms.internal.play_billing;

public class zzfm {}
