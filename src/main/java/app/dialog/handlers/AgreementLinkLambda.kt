/*
 * Makes links inside login-dialog text. An odd mode builds a clickable colored span whose handler
 * is a new instance with the paired even mode. That even-mode instance then opens the chosen page
 * in WebViewActivity with the given title.
 */
package app.dialog.handlers

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.ui.webview.WebViewActivity
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import kotlin.jvm.internal.Lambda
import spans.ClickableColorSpan

// Even modes open a web page; odd modes build the clickable span that opens it.
class AgreementLinkLambda(
    private val dialog: LoginDialog,
    private val title: String,
    private val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            // Any other mode, even or odd, takes the span path, so p1 must then be a MatchResult.
            0, 2, 4, 6 -> openLinkPage(p1 as View)
            else -> createSpan(p1 as MatchResult)
        }
    }

    fun createSpan(span: MatchResult): ClickableColorSpan = when (mode) {
        1 -> ClickableColorSpan("#4EA3FC", AgreementLinkLambda(dialog, title, 0))
        3 -> ClickableColorSpan("#4EA3FC", AgreementLinkLambda(dialog, title, 2))
        5 -> ClickableColorSpan("#4ea3fc", AgreementLinkLambda(dialog, title, 4))
        else -> ClickableColorSpan("#4ea3fc", AgreementLinkLambda(dialog, title, 6))
    }

    fun openLinkPage(view: View) {
        val ctx = dialog.getContext()
        val intent = Intent(dialog.getContext(), WebViewActivity::class.java)
        val url = when (mode) {
            // Modes 0 and 4 open the agreement page, while 2, 6 and every other mode open the
            // policy page. So a span built in mode 3 hands off to mode 2 and leads to the policy
            // page.
            0, 4 -> "https://docs.publisher.example/RussianUserAgreement.html"
            else -> "https://docs.publisher.example/RussianPrivacyPolicy.html"
        }
        intent.putExtra("link", url)
        intent.putExtra("title", title)
        ctx.startActivity(intent)
    }
}
