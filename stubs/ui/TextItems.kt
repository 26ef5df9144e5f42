// Stand-in for two composables b0.e_2 kinds 5 and 6 invoke: ActionText(text, onClick) and LabelText(text,
// label). Without a composition there is nothing to emit.
package ui

object TextItems {
    @JvmStatic
    fun ActionText(text: String, onClick: () -> Unit, composer: d0.j_2, changed: Int) {}

    @JvmStatic
    fun LabelText(text: String, label: String, composer: d0.j_2, changed: Int) {}
}
