// The name the code uses for the platform GestureDetector (GestureDetectorCompat's implementation).
package app.gesture

import android.content.Context
import android.view.GestureDetector

class GestureDetectorImpl(context: Context, listener: GestureDetector.SimpleOnGestureListener) :
    GestureDetector(context, listener)
