// Stand-in for the Payssion web checkout (the page PayssionActivity loads from the payssion.checkoutUrl
// setting), which can't be had here. It shows the order it is given and closes through the page's bridge,
// Payssion.finish(status). It answers unpaid: only a test's own setPaid(true) makes its Pay button pay, and
// then the comic server replacement marks the order paid and credits it.
package server;

import java.util.Map;

public final class PayssionCheckout {
    private final Store store;
    private volatile boolean paid;

    PayssionCheckout(Store store) {
        this.store = store;
    }

    /** For tests only: true makes the Pay button pay the order, false (the default) declines it. */
    public void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /** payssion/checkout: the order with Pay and Cancel; payssion/pay: Pay's answer, which closes the page. */
    String page(String path, Map<String, String> q) {
        String order = q.getOrDefault("order_id", "");
        if (path.endsWith("/pay")) {
            int status = paid && store.checkoutPaid(order) ? 1 : 0;
            return "<html><body><p>" + (status == 1 ? "Paid" : "Declined") + "</p>"
                    + "<script>Payssion.finish(" + status + ")</script></body></html>";
        }
        return "<html><body><h3>Order " + order + "</h3><p>" + q.get("amount") + " " + q.get("currency")
                + " by " + q.get("pm_id") + "</p><form method=\"post\" action=\"pay\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + order + "\"><button>Pay</button></form>"
                + "<button onclick=\"Payssion.finish(0)\">Cancel</button></body></html>";
    }
}
