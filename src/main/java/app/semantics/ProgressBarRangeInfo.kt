package app.semantics

import app.ranges.EmptyFloatRange
import app.ranges.FloatRange

/**
* Holds the current value, range and steps of a progress bar widget.
**/
class ProgressBarRangeInfo(range: EmptyFloatRange) {

    /**
    * Current value of the widget, always zero.
    **/
    val current: Float = 0.0f

    /**
    * The boundaries of the widget's current value.
    **/
    val range: FloatRange = range

    /**
    * The number of steps between the ends of the range, always zero.
    **/
    val steps: Int = 0

    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun toString(): String = "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgressBarRangeInfo) return false

        if (current != other.current) return false
        if (range != other.range) return false
        return steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // The boxed hash equals steps itself. With current 0.0f (hash 0) and steps 0, the result
        // is 31 * range.hashCode().
        result = 31 * result + Integer.valueOf(steps).hashCode()
        return result
    }

    companion object {
        /**
         * current and steps are fixed, so any instance built from a range equal to this
         * EmptyFloatRange equals Default.
         */
        @JvmField
        val Default = ProgressBarRangeInfo(EmptyFloatRange())
    }

}
