// Stand-in for androidx.core's ListViewCompat.scrollListBy under the name the code uses.
package autoscroll

import android.widget.ListView

object ListScrollCompat {
    @JvmStatic
    fun scrollListBy(listView: ListView, y: Int) = listView.scrollListBy(y)
}
