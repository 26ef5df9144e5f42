// The name the code uses for Kotlin's lambda base class (kotlin.jvm.internal.Lambda).
package lambdas

typealias ArityLambda = kotlin.jvm.internal.Lambda<Any?>
