// Stand-in for AppLog's OAID result: id.
package app.oaid

class OaidResult {
    @JvmField
    var id: String? = null
}
