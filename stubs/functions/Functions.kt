// The names the code uses for Kotlin's function types.
package functions

typealias NoArgFunction = Function0<Any?>
typealias OneArgFunction = Function1<Any?, Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
