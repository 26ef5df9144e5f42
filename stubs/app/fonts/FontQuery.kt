// Stand-in for androidx.core's FontRequest: (authority, certificates, package, query).
package app.fonts

class FontQuery(
    @JvmField val providerAuthority: String,
    @JvmField val certificates: List<List<ByteArray>>,
    @JvmField val providerPackage: String,
    @JvmField val query: String,
)
