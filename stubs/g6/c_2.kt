// Stand-in for Drake Spannable's ColorSpan (minified g6.c_2): a foreground colour
// span from a colour int or a colour string such as "#B99735".
package g6

import android.graphics.Color
import android.text.style.ForegroundColorSpan

class c_2(color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
