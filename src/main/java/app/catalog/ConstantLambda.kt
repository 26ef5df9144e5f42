/*
 * Layout lambda that returns its stored value whatever model or position it receives.
 */
package app.catalog

class ConstantLambda(private val value: Int, private val kind: Int) :
    (Any, Int) -> Int {
    fun resolve(it: Any): Int {
        return value
    }

    override fun invoke(p1: Any, p2: Int): Int {
        return resolve(p1)
    }
}
