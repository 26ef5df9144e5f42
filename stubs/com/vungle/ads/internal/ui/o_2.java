// Stand-in for Vungle's ad web view client (minified com.vungle.ads.internal.ui.o_2, as the code names it):
// b(client, webView) attaches the web view.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class o_2 {
    public WebView webView;

    public static void b(o_2 client, WebView webView) {
        client.webView = webView;
    }
}
