// Stand-ins for Firebase's DefaultUserAgentPublisher pieces: a_2 = LibraryVersion, c_2 = GlobalLibraryVersion
// Registrar (b = its shared instance), b_2(versions, registrar) = the publisher.
package ka

class a_2(@JvmField val name: String, @JvmField val version: String)

class c_2(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var b: c_2? = null
    }
}

class b_2(@JvmField val versions: Set<*>, @JvmField val registrar: c_2?)
