/*
 * A no-argument function whose result depends on kind: 0 registers an activity-result launcher on
 * the held activity, and any other value looks up its WebView. Each invoke repeats the work rather
 * than caching it.
 */
package app.payment;

import android.webkit.WebView;

import com.overseapo.rubmanga.R;
import com.dratedor.pay.payssion.PayssionActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import startup.init.TabTitleStrategy;

public final class PayssionLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final PayssionActivity activity;

    public PayssionLazyProvider(PayssionActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PayssionActivity activity = this.activity;
        switch (kind) {
            case 0:
                // AndroidX only allows registerForActivityResult before the activity reaches
                // STARTED, so kind 0 must be invoked early in its lifecycle.
                return activity.registerForActivityResult(new StartActivityForResult(), new TabTitleStrategy(3));
            default:
                // Returns null if the content view holding this id is not set yet.
                return (WebView) activity.findViewById(R.id.wb);
        }
    }
}
