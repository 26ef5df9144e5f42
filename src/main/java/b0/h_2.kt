/*
 * Immutable value of five x.a_2 fields, each taken from the matching g_2 constant, with structural
 * equality, a hash and a text form that labels them extraSmall through extraLarge.
 */
package b0

class h_2 {
    @JvmField
    val a: x.a_2 = g_2.a

    @JvmField
    val b: x.a_2 = g_2.b

    @JvmField
    val c: x.a_2 = g_2.c

    @JvmField
    val d: x.a_2 = g_2.d

    @JvmField
    val e: x.a_2 = g_2.e

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is h_2) {
            return false
        }
        // Fields are compared in order a to e with equals, and the first mismatch ends the check.
        if (a != other.a) {
            return false
        }
        if (b != other.b) {
            return false
        }
        if (c != other.c) {
            return false
        }
        if (d != other.d) {
            return false
        }
        if (e != other.e) {
            return false
        }
        return true
    }

    /**
     * This folds with 31 the same way as ((((a·31+b)·31+c)·31+d)·31+e), using each field's hash.
     * Instances equal under equals therefore hash the same.
     */
    override fun hashCode(): Int {
        var result = a.hashCode() * 31
        result = (b.hashCode() + result) * 31
        result = (c.hashCode() + result) * 31
        result = (d.hashCode() + result) * 31
        return e.hashCode() + result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$a, small=$b, medium=$c, large=$d, extraLarge=$e)"
    }
}
