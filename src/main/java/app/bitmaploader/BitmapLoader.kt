package app.bitmaploader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import util.ContextProvider

/**
 * Loads an image (a url, file, uri or resource, as Coil takes it) into a software Bitmap;
 * null when nothing could be loaded.
 */
class BitmapLoader {
    suspend fun load(data: Any?): Bitmap? {
        val context = ContextProvider.get()
        // Hardware bitmaps are turned off so the result can be read pixel by pixel and drawn on a
        // software Canvas.
        val request = ImageRequest.Builder(context).data(data).allowHardware(false).build()
        val drawable = Coil.imageLoader(context).execute(request).drawable
        // A drawable that is not a BitmapDrawable, or none at all, gives null.
        return (drawable as? BitmapDrawable)?.bitmap
    }
}
