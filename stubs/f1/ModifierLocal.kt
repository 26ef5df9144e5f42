// Stand-ins for Compose's ModifierLocal contracts: d_2 = ModifierLocalConsumer (e(scope)),
// h_2 = ModifierLocalReadScope (a(key) reads a local).
package f1

interface h_2 {
    fun a(key: Any?): Any?
}

interface d_2 {
    fun e(scope: h_2)
}
