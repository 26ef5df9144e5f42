// Stand-in for a merged static holder (com.facebook.appevents.l_2). B() is the
// flag the chapter rows read for "every chapter is open" (lock icons hidden); no mode here opens
// every chapter, so it answers false and the paid-chapter locks show.
// The same minified name is also Compose's DrawStyle base (drawing.FillStyle / drawing.StrokeStyle
// extend it; StrokeStyleSpan takes one) and holds Compose runtime statics the merged lambdas call:
// E = mutableStateOf, D = a state under a policy, Z = the changed flags passed on, b =
// CompositionLocalProvider, g = the data of a slot-table group.
package com.facebook.appevents

abstract class l_2 {
    companion object {
        @JvmStatic
        fun B(): Boolean = false

        @JvmStatic
        fun E(value: Any?): runtime.MutableCell = runtime.MutableCell(value)

        @JvmStatic
        fun D(value: Any?, policy: app.support.StatePolicy?): state.MutableValue = state.MutableValue(value)

        @JvmStatic
        fun Z(flags: Int): Int = flags

        /**
         * The values are ignored here, unlike Compose's CompositionLocalProvider, which makes them
         * current within content.
         */
        @JvmStatic
        fun b(values: Array<d0.m1>, content: (d0.j_2, Int) -> Unit, composer: d0.j_2, flags: Int) {
            content(composer, 0)
        }

        @JvmStatic
        fun g(group: Int, groups: IntArray): Any? = null
    }
}
