// Stand-ins for Compose's Offset value class (packed in a; c = Offset.Zero) and for a Rect holder (d_2).
package s0

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val c: Long = 0L
    }
}

class d_2(@JvmField val a: Long)
