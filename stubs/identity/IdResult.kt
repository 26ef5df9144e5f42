// Stand-in for AppLog's OAID lookup result: id = the OAID read.
package identity

class IdResult {
    @JvmField
    var id: String? = null
}
