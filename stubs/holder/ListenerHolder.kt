// Stand-in for the holder of a font-request failure listener (androidx.core CallbackWithHandler's callback):
// listener = the PositionListener told the failure reason.
package holder

open class ListenerHolder {
    @JvmField
    var listener: Any? = null
}
