// Stand-in for Play Billing's connection-timeout task: the client (connection state, service, event logger)
// and deliver(result) to the connection listener.
package billing;

import com.android.billingclient.api.BillingResult;

public class DisconnectTask {
    public final Client client = new Client();
    public Listener listener;

    public void deliver(BillingResult result) {
        if (listener != null) listener.onResult(result);
    }

    public interface Listener {
        void onResult(BillingResult result);
    }

    public static class Client {
        public int connectionState;
        public Object service;
        public final EventLogger eventLogger = new EventLogger();
    }

    public static class EventLogger {
        /**
         * Empty; Play Billing logs the entry.
         */
        public void logFailure(Object entry) {}
    }
}
