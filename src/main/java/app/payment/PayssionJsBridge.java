/*
 * Lets JavaScript in a WebView this object is added to close the held activity by calling finish.
 */
package app.payment;

import android.webkit.JavascriptInterface;

import com.dratedor.pay.payssion.PayssionActivity;

public final class PayssionJsBridge {
    public final PayssionActivity activity;

    public PayssionJsBridge(PayssionActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void finish(int status) {
        int i = PayssionActivity.REQUEST_CODE;
        PayssionActivity activity = this.activity;
        // Fails fast with a NullPointerException if the bridge was built with no activity.
        activity.getClass();
        activity.finish();
    }
}
