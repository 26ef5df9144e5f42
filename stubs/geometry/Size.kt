// Stand-in for Compose's Size as the shader span keys its cache: packedValue, Unspecified, a copy
// constructor and areEqual(packed, size).
package geometry

class Size(@JvmField val packedValue: Long) {
    constructor(other: Size) : this(other.packedValue)

    override fun equals(other: Any?): Boolean = other is Size && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmField
        val Unspecified = Size(0x7FC00000_7FC00000L)

        @JvmStatic
        fun areEqual(packedValue: Long, size: Size): Boolean = packedValue == size.packedValue
    }
}
