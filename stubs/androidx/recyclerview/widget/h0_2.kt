// Stand-in for ActivityResultContract.SynchronousResult under the minified name the code uses: a = the value.
package androidx.recyclerview.widget

class h0_2(@JvmField val a: Any?)
