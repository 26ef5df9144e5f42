// Stand-in for an AppCompat menu callback interface under the minified name the code uses (l, r).
package androidx.appcompat.widget

interface q2_2 {
    fun l(i: Int)

    fun r(i: Int)
}
