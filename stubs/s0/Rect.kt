// Stand-in for Compose's Rect as the bring-into-view default builds it.
package s0

class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
