// Stand-in for Play Billing's failure log entries: create(reason, operation, result).
package billingproto;

import com.android.billingclient.api.BillingResult;

public final class FailureLogs {
    private FailureLogs() {}

    public static Object create(int reason, int operation, BillingResult result) {
        return "failure reason=" + reason + " operation=" + operation + " code=" + result.getResponseCode();
    }
}
