// Stand-in for androidx.core's Pair as EventManager kind 16 compares with it: first, second.
package util

/**
 * No equals here, so a comparison is by identity, unlike androidx's Pair.
 */
open class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?)
