// Stand-in for kotlin.jvm.internal.Lambda under an invented name (runtime.Lambda), as decompiled lambdas extend it.
package runtime

typealias Lambda = kotlin.jvm.internal.Lambda<Any?>
