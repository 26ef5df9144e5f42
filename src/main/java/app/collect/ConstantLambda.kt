package app.collect

import kotlin.jvm.internal.Lambda

// Item type entry that always yields the same layout id
class ConstantLambda(private val value: Int, private val kind: Int) : Lambda<Int>(2), Function2<Any?, Any?, Int> {
    /**
     * Returns the same value whatever both arguments are, after the position cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Int {
        p2 as kotlin.Int
        return value
    }
}
