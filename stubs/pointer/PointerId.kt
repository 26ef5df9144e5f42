// Stand-in for Compose's PointerId value.
package pointer

data class PointerId(val value: Long)
