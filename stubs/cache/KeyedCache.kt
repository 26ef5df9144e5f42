// Stand-in for a Compose slot-table key cache, only created by EventManager kind 7.
package cache

class KeyedCache {
    @JvmField
    val entries = HashMap<Any?, Any?>()
}
