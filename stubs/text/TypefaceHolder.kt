// Stand-in for the holder of a font request's success callback: typefaceCallback = the TypefaceCallback.
package text

open class TypefaceHolder {
    @JvmField
    var typefaceCallback: Any? = null
}
