// Minified names the code uses for Kotlin's function types (hi.a_2 = Function0, c_2 = Function1,
// e_2 = Function2) and for a three-argument coroutine body whose entry is d(a, b, c).
package hi

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>
typealias e_2 = Function2<Any?, Any?, Any?>

interface f_2 {
    fun d(value: Any?, value2: Any?, value3: Any?): Any?
}
