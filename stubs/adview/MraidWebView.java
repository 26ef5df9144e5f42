// Stand-in for TradPlus's MRAID web view (not had here): runs bridge JavaScript and says whether it is viewable.
package adview;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }

    public void loadJs(String js) {
        evaluateJavascript(js, null);
    }

    public boolean isViewable() {
        return isShown();
    }
}
