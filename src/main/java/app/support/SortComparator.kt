/*
 * Orders several kinds of values through one Comparator whose integer mode, changeable after
 * construction, picks how both arguments are cast and compared. The no-argument constructor
 * selects mode 6, which orders files oldest first by last-modified time. Any mode without a branch
 * falls through to comparing Record keys with ValueOrder. Arguments of the wrong type for the
 * current mode throw ClassCastException.
 */
package app.support

import android.view.View
import entries.WeightedEntry
import java.io.File
import java.util.Comparator
import java.util.WeakHashMap
import layout.Node
import ordering.ValueOrder
import records.Record
import views.ViewDepth
import views.ViewRegistry

class SortComparator(@JvmField var mode: Int) : Comparator<Any?> {

    constructor() : this(6)

    override fun compare(o1: Any?, o2: Any?): Int {
        when(mode) {
            0 -> {
                val left = o1 as PositionedEntry
                val right = o2 as PositionedEntry
                return ValueOrder.compare(left.position, right.position)
            }
            1 -> {
                val left = o1 as Node
                val right = o2 as Node
                // Nodes sort by depth ascending, and nodes of equal depth are ordered by hashCode.
                val compare = left.depth.compareTo(right.depth)
                if (compare != 0) return compare
                val leftHash = left.hashCode()
                val rightHash = right.hashCode()
                return leftHash.compareTo(rightHash)
            }
            2 -> {
                val left = o1 as WeightedEntry
                val right = o2 as WeightedEntry
                return ValueOrder.compare(left.weight, right.weight)
            }
            6 -> {
                val left = o1 as File
                val right = o2 as File
                val compare = left.lastModified().compareTo(right.lastModified())
                // The Long comparison is reduced to -1, 0 or 1, so a file modified at 500 sorts
                // before one modified at 900.
                return if(compare == 0) 0 else if(compare > 0) 1 else -1
            }
            3 -> {
                val left = o1 as View
                val right = o2 as View
                val registry: WeakHashMap<*, *> = ViewRegistry.registry
                val leftZ = ViewDepth.getZ(left)
                val rightZ = ViewDepth.getZ(right)
                // Views sort by Z descending, so a view at Z 4 comes before one at Z 1.
                return if (leftZ > rightZ) -1 else if(leftZ < rightZ) 1 else 0
            }
            4 -> {
                val left = o1 as androidx.recyclerview.widget.r_2
                val right = o2 as androidx.recyclerview.widget.r_2
                val left1 = left.d
                // An entry whose d is null sorts after one whose d is set; when both or neither
                // are null, an entry whose a is true comes first.
                if ((left1 == null) != (right.d == null)) {
                    if(left1 == null) return 1
                    return -1
                } else {
                    val left2 = left.a
                    if (left2 == right.a) {
                        // With a equal, larger b comes first (right minus left), then smaller c
                        // comes first.
                        val left3 = right.b - left.b
                        if(left3 != 0) return left3
                        val compare = left.c - right.c
                        if (compare != 0) return compare
                        return 0
                    } else if(!left2) return 1
                    return -1
                }
            }
            5 -> {
                val left = o1 as androidx.viewpager.widget.c_2
                val right = o2 as androidx.viewpager.widget.c_2
                // Ascending by b through subtraction.
                return left.b - right.b
            }
            7 -> {
                // Compares the characters from index 4 on, then the lengths
                val left = o1 as String
                val right = o2 as String
                // The first four characters are skipped, so "abcdX" and "wxyzX" compare equal, and
                // strings of four characters or fewer compare by length alone.
                var index = 4
                val min = left.length.coerceAtMost(right.length)
                while (index < min) {
                    val leftChar = left[index]
                    val rightChar = right[index]
                    if(leftChar != rightChar) {
                        val compare = leftChar.compareTo(rightChar)
                        if(compare >= 0) return if (compare == 0) 0 else 1 else return -1
                    }
                    index += 1
                }
                val length = left.length
                val length2 = right.length
                // With the shared part equal, the shorter string comes first, so "abcdx" comes
                // before "abcdxy".
                return if(length == length2) 0 else if(length >= length2) 1 else -1
            }
        }

        val left = o1 as Record
        val right = o2 as Record
        return ValueOrder.compare(left.key, right.key)
    }
}
