// Stand-in for Lottie's network cache context holder: context.
package app.cache

import android.content.Context

class ContextHolder(@JvmField val context: Context)
