// Stand-in for the font-request failure callback (onTypefaceRequestFailed) under the name the code uses.
package listener

interface PositionListener {
    fun onPosition(position: Int)
}
