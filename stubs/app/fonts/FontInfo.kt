// Stand-in for androidx.core's FontInfo as the font style reader reads it: weight, italic.
package app.fonts

class FontInfo(@JvmField val weight: Int, @JvmField val italic: Boolean)
