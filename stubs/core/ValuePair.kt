// Stand-in for kotlin.Pair as BRV's click map keeps it: first.
package core

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
