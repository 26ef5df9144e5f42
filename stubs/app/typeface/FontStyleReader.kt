// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor: getSize = weight, isActive = italic.
package app.typeface

interface FontStyleReader {
    fun getSize(obj: Any?): Int

    fun isActive(obj: Any?): Boolean
}
