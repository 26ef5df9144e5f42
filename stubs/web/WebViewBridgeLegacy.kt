// Stand-in for an ad-SDK JavaScript bridge: evaluateJs(webView, js) runs the script in the WebView.
package web

import android.webkit.WebView

object WebViewBridgeLegacy {
    @JvmStatic
    fun evaluateJs(webView: WebView, js: String) {
        webView.evaluateJavascript(js, null)
    }
}
