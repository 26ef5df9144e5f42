// Stand-ins for the float range types ProgressBarRangeInfo takes: FloatRange (closed float range) and
// EmptyFloatRange (0..0).
package app.ranges

open class FloatRange(@JvmField val start: Float, @JvmField val endInclusive: Float) {
    override fun equals(other: Any?): Boolean =
        other is FloatRange && other.start == start && other.endInclusive == endInclusive

    override fun hashCode(): Int = 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}

class EmptyFloatRange : FloatRange(0f, 0f)
