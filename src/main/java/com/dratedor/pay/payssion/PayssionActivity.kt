package com.dratedor.pay.payssion

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.payment.PayssionJsBridge
import app.payment.PayssionLazyProvider
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.overseapo.rubmanga.R

/**
 * The Payssion web checkout of an order (extra "order_sn"; the page address is the extra "url").
 * The page closes it through its JavaScript bridge (Payssion.finish) or the user goes back; the
 * pay view model then asks the server whether the order was paid.
 */
class PayssionActivity : AppCompatActivity() {

    // Opens the bank or wallet app a page hands over to; its result is not used
    private val launcher by lazy(PayssionLazyProvider(this, 0))
    /**
     * Made by the same lazy provider as the launcher; kind 1 gives the page view.
     */
    private val webView by lazy(PayssionLazyProvider(this, 1))

    var orderSn = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payssion)
        // Registered now: a launcher can't be registered once the activity has started
        val appLauncher = launcher
        orderSn = intent.getStringExtra("order_sn") ?: ""
        // The provider yields a general value, hence the casts here and at launch.
        val page = webView as WebView
        page.settings.javaScriptEnabled = true
        // Page scripts reach the activity under the name Payssion; this is how the page closes the
        // checkout.
        page.addJavascriptInterface(PayssionJsBridge(this), "Payssion")
        page.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                // Web links stay in the page; any other scheme is not loaded but handed to
                // whichever app handles it.
                if (scheme == "http" || scheme == "https") return false
                @Suppress("UNCHECKED_CAST")
                (appLauncher as ActivityResultLauncher<Intent>).launch(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
        // Without a url the page stays blank and the user can only go back.
        page.loadUrl(intent.getStringExtra("url") ?: "about:blank")
    }

    override fun onDestroy() {
        // Only a real finish, not a configuration change, tells the view model; the hook is then
        // cleared so it fires once per checkout.
        if (isFinishing) {
            PayViewModel.webCheckoutClosed?.invoke(orderSn)
            PayViewModel.webCheckoutClosed = null
        }
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
