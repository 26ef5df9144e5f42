// Stand-in for Coil's minified ImageRequest.Builder (p4.g_2): c is the data, q
// allowHardware, e(view) the target, d/c(res) the placeholder and error images, b() crossfade and
// a() builds the request.
package p4

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest

class g_2(context: Context) {

    private val builder = ImageRequest.Builder(context)

    @JvmField
    var c: Any? = null

    @JvmField
    var q: Boolean = true

    fun e(view: ImageView) {
        builder.target(view)
    }

    fun d(@DrawableRes res: Int) {
        builder.placeholder(res)
    }

    fun c(@DrawableRes res: Int) {
        builder.error(res)
    }

    fun b() {
        builder.crossfade(true)
    }

    fun a(): ImageRequest = builder.data(c).allowHardware(q).build()
}
