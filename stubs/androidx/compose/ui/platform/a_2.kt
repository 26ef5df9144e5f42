// Stand-in for Compose's AbstractComposeView under the minified name the code uses.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout

open class a_2(context: Context) : FrameLayout(context)
