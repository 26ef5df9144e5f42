// Stand-in for the holder of a per-thread flag that f_2 kind 22 sets (threadFlag).
package crypto

class CryptoHelper {
    @JvmField
    val threadFlag: ThreadLocal<Any?> = ThreadLocal()
}
