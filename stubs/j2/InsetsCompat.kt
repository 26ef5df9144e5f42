// Stand-in for the minified zero insets (Insets.NONE) that InviteSearchRepository.createInsetsEntry reads.
package j2

class InsetsCompat(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField
        val NONE = InsetsCompat(0, 0, 0, 0)
    }
}
