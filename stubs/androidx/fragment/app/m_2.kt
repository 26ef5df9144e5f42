// Stand-in for fragment's DefaultSpecialEffectsController under the minified name the code uses:
// static j(operation) applies the operation's final state to its fragment's view.
package androidx.fragment.app

class m_2 {
    companion object {
        @JvmStatic
        fun j(operation: v1_2) {
            // Always shows the view, whatever the operation's final state; fragment applies that
            // state, which may hide or remove it.
            operation.fragment?.view?.visibility = android.view.View.VISIBLE
        }
    }
}
