// Stand-in for the Facebook SDK's ExceptionAnalyzer (the code calls it app.analysis.IdentifierHolder):
// analyze(e) looks at a crash for SDK features to turn off; nothing to turn off here.
package app.analysis

object IdentifierHolder {
    @JvmStatic
    fun analyze(e: Throwable?) {}
}
