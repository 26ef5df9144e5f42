// Stand-in for ItemTouchHelper.RecoverAnimation under the minified name the code uses:
// e = its view holder, k = overridden, l = ended.
package androidx.recyclerview.widget

class x_2(@JvmField val e: RecyclerView.ViewHolder) {
    @JvmField
    var k: Boolean = false

    @JvmField
    var l: Boolean = false
}
