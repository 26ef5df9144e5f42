// Stand-in for Play Billing's canned results: disconnected (SERVICE_DISCONNECTED, -1).
package billing;

import com.android.billingclient.api.BillingResult;

public final class Results {
    private Results() {}

    public static final BillingResult disconnected =
            BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("Service connection is disconnected.").build();
}
