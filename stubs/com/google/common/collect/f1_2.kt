// Stands in for Guava's ImmutableSet construction under this name (f1_2.j(n, elements):
// the set of the first n elements, in order). Guava is not a dependency of the app here.
package com.google.common.collect

object f1_2 {
    @JvmStatic
    fun j(n: Int, elements: Array<Any?>): Set<String> {
        val set = LinkedHashSet<String>()
        for (i in 0 until n) {
            set.add(elements[i] as String)
        }
        return set
    }
}
