// Stand-in for AppLog's string-builder helper under the name the code uses: newBuilder(start).
package bindings

object ViewBindings {
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
