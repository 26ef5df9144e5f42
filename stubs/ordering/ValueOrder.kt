// Stand-in for kotlin.comparisons.compareValues as the comparators call it.
package ordering

object ValueOrder {
    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.compareTo(b)
}
