// Stand-in for the datatransport event the binary transformer writes (its bytes).
package ja

class e_2(@JvmField val bytes: ByteArray)
