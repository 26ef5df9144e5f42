// Stand-in for Coil's ImageRequest.Builder under an invented name (imagerequest.ImageRequestBuilder):
// data, target, applyDefaults (crossfade), placeholder, error and build.
package imagerequest

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {

    private val builder = ImageRequest.Builder(context)

    var data: Any? = null

    fun target(view: ImageView) {
        builder.target(view)
    }

    fun applyDefaults() {
        builder.crossfade(true)
    }

    fun placeholder(@DrawableRes res: Int) {
        builder.placeholder(res)
    }

    fun error(@DrawableRes res: Int) {
        builder.error(res)
    }

    fun build(): ImageRequest = builder.data(data).build()
}
