// Stand-in for profileinstaller's DiagnosticsCallback as DelegateHolder implements it.
package app.profile

interface DiagnosticsListener {
    fun logDiagnostic()

    fun setResultCode2(code: Int, data: Any?)
}
