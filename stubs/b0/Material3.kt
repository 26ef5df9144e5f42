// Stand-ins for minified Material3 pieces the b0 classes use: a_2(colours) = ColorScheme, o_2 = Typography
// (j = its default text style), g_2 = ShapeDefaults (a..e = extra small .. extra large), n_2.a(...) =
// the theme's content provider.
package b0

class a_2(vararg colors: Long) {
    @JvmField
    val colors: LongArray = colors
}

class o_2 {
    @JvmField
    val j: Any? = null
}

object g_2 {
    @JvmField val a = x.a_2(4f)
    @JvmField val b = x.a_2(8f)
    @JvmField val c = x.a_2(12f)
    @JvmField val d = x.a_2(16f)
    @JvmField val e = x.a_2(28f)
}

object n_2 {
    @JvmStatic
    fun a(value: Any?, content: (d0.j_2, Int) -> Unit, composer: d0.j_2, changed: Int) {
        content(composer, changed)
    }
}
