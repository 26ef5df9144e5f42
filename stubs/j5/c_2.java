// Stand-in for Google Play Billing's client implementation (BillingClientImpl), under the minified name the
// code uses (j5.c_2). No Play Store here: it answers UNPAID. A purchase flow ends with USER_CANCELED and no
// purchase, and no purchases are owned, unless a test has called BillingTestHooks.setPaid(true); then the
// flow ends OK with a purchase of the chosen SKU. Listeners are called on the main thread, after the call
// returns, as the real library does.
package j5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** purchase token -> [purchase, sku type] of what is owned and not consumed */
    private final Map<String, Object[]> owned = new LinkedHashMap<>();
    private boolean ready;
    private int orders;

    public c_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // The real client binds to the Play Store service and reports setup only once bound; here
        // the client is ready at once and setup always reports OK.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            main.post(() -> detailsListener.onSkuDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            try {
                // Details are built from the SKU id alone, with the id as title and no price,
                // unlike the real client, which fetches them from Google Play.
                details.add(new SkuDetails(new JSONObject()
                        .put("productId", sku).put("type", params.getSkuType()).put("title", sku).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        if (params.getSkuDetails() == null) return result(BillingResponseCode.DEVELOPER_ERROR, "SKU details can't be null.");
        if (!BillingTestHooks.isPaid()) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
            return result(BillingResponseCode.OK, "");
        }
        SkuDetails sku = params.getSkuDetails();
        orders++;
        Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject()
                    .put("orderId", "GPA.0000-0000-0000-" + orders)
                    .put("packageName", context.getPackageName())
                    .put("productIds", new JSONArray().put(sku.getSku()))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "purchase-token-" + orders)
                    .put("obfuscatedAccountId", params.getObfuscatedAccountId())
                    .put("acknowledged", false)
                    .toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(purchase.getPurchaseToken(), new Object[] {purchase, sku.getType()});
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Object[] entry : owned.values()) {
            if (skuType.equals(entry[1])) purchases.add((Purchase) entry[0]);
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(code, ""), purchases));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        // Unlike the real client, no ready check is made here, so consuming still answers by
        // ownership after endConnection.
        int code = owned.remove(params.getPurchaseToken()) != null
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(result(code, ""), params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Only ownership is checked: the stored purchase keeps acknowledged false, whereas after a
        // real acknowledgement later purchase queries report it as acknowledged.
        int code = owned.containsKey(params.getPurchaseToken())
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result(code, "")));
    }
}
