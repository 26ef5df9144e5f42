// Stand-in for kotlin.jvm.internal.Lambda under an invented name (runtime.Lambda), as the code's lambdas extend it.
package runtime

typealias Lambda = kotlin.jvm.internal.Lambda<Any?>
