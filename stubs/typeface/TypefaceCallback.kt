// Stand-in for the font-request success callback (onTypefaceRetrieved) under the name the code uses.
package typeface

import android.graphics.Typeface

interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
