// Stand-in for Compose's State / MutableState as the merged lambdas read it: value.
package snapshot

open class MutableValue(@JvmField var value: Any?)
