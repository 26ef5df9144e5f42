// Stand-in for Lottie's TrimPathContent: hidden, and the start, end and offset animations (floatValue()).
package app.shapes

class TrimPath(
    @JvmField val hidden: Boolean,
    @JvmField val start: Value,
    @JvmField val end: Value,
    @JvmField val offset: Value,
) {
    class Value(@JvmField var value: Float) {
        fun floatValue(): Float = value
    }
}
