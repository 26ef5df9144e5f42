// Stand-in for androidx.core's WindowInsetsCompat as its builders make it.
package app.viewcompat

class InsetsWrapper(@JvmField val insets: android.view.WindowInsets?)
