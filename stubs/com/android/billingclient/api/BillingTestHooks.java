// Stand-in for Google Play Billing: the one switch that makes the billing stand-in (j5.c_2) answer PAID.
// Only a test calls setPaid; the app never does, so outside tests every purchase flow ends unpaid.
package com.android.billingclient.api;

public final class BillingTestHooks {
    private static volatile boolean paid;

    private BillingTestHooks() {}

    /** For tests only: true makes purchase flows succeed, false (the default) makes them end cancelled. */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static boolean isPaid() {
        return paid;
    }
}
