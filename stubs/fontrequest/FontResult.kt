// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: status 0 = found, typeface.
package fontrequest

import android.graphics.Typeface

class FontResult(@JvmField val status: Int, @JvmField val typeface: Typeface?)
