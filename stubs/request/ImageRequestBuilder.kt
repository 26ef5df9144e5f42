// Stand-in for Coil's ImageRequest.Builder under an invented name (request.ImageRequestBuilder): data,
// target, defaults (crossfade) and build.
package request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {

    private val builder = ImageRequest.Builder(context)

    fun data(data: Any?): ImageRequestBuilder = apply { builder.data(data) }

    fun target(view: ImageView): ImageRequestBuilder = apply { builder.target(view) }

    fun defaults(): ImageRequestBuilder = apply { builder.crossfade(true) }

    fun build(): ImageRequest = builder.build()
}
