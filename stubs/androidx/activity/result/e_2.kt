// Stand-in for ActivityResultRegistry.CallbackAndContract under the minified name the code uses:
// a = the registered callback, whose c(result) is onActivityResult.
package androidx.activity.result

class e_2(@JvmField val a: Callback?) {
    interface Callback {
        fun c(result: Any?)
    }
}
