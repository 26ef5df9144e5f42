package com.dratedor.oversea.comic.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A web page inside the app (the user agreement, the privacy policy): the "link" extra is loaded and
 * the "title" extra is the screen's title.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "title" extra, the screen gets no title.
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        // With a WebViewClient set, the links on the page open inside this WebView instead of
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without a "link" extra, the page stays blank.
        intent.getStringExtra("link")?.let { webView.loadUrl(it) }
    }
}
