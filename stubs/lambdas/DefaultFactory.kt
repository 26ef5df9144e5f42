// Stand-in for the default-value factory of a composition local (a () -> Any? lambda).
package lambdas

fun interface DefaultFactory {
    fun create(): Any?
}
