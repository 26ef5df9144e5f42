// Stand-in for Compose's SnapshotThreadLocal map: thread ids sorted with their values; find(id), values,
// newWith(id, value).
package snapshot

class ThreadMap(@JvmField val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun find(id: Long): Int = java.util.Arrays.binarySearch(keys, id).let { if (it >= 0) it else -1 }

    fun newWith(id: Long, value: Any?): ThreadMap {
        val index = -(java.util.Arrays.binarySearch(keys, id) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(values.size + 1)
        System.arraycopy(keys, 0, newKeys, 0, index)
        System.arraycopy(values, 0, newValues, 0, index)
        newKeys[index] = id
        newValues[index] = value
        System.arraycopy(keys, index, newKeys, index + 1, keys.size - index)
        System.arraycopy(values, index, newValues, index + 1, values.size - index)
        return ThreadMap(newKeys, newValues)
    }
}
