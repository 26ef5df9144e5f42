// Stand-in for the payment SDK's event record (minified cg.SdkEvent, not had here): what app.pay.sendEvent reports.
package cg

data class SdkEvent(
    val appSN: String = "",
    val mpsSN: String = "",
    val event: String = "",
    val desc: String = "",
    val time: Long = 0L
)
