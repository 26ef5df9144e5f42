// Stand-in for Compose's empty SnapshotThreadLocal map.
package snapshot

object ThreadMapDefaults {
    @JvmField
    val empty = ThreadMap(LongArray(0), arrayOfNulls(0))
}
