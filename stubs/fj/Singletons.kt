// Stand-in for five minified library singletons (fj.y_2, t_2, p_2, w_2, e_2) that GoldConfigLambda's kinds 15-19
// hand back as their value; nothing reads them, so each is only itself.
package fj

object y_2 {
    @JvmField val b: Any = this
}

object t_2 {
    @JvmField val b: Any = this
}

object p_2 {
    @JvmField val b: Any = this
}

object w_2 {
    @JvmField val b: Any = this
}

object e_2 {
    @JvmField val b: Any = this
}
