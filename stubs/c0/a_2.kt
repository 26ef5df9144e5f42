// Stand-in for Material3's ColorLightTokens under its minified name: the light palette colours (ARGB).
package c0

object a_2 {
    @JvmField val a = 0xFF6750A4L
    @JvmField val b = 0xFFFFFFFFL
    @JvmField val c = 0xFFEADDFFL
    @JvmField val d = 0xFF21005DL
    @JvmField val e = 0xFF625B71L
    @JvmField val f = 0xFFFFFFFFL
    @JvmField val g = 0xFFE8DEF8L
    @JvmField val h = 0xFF1D192BL
    @JvmField val i = 0xFF7D5260L
    @JvmField val j = 0xFFFFFFFFL
    @JvmField val k = 0xFFFFD8E4L
    @JvmField val l = 0xFF31111DL
    @JvmField val m = 0xFFFFFBFEL
    @JvmField val n = 0xFF1C1B1FL
    @JvmField val o = 0xFFFFFBFEL
    @JvmField val p = 0xFF1C1B1FL
    @JvmField val q = 0xFFE7E0ECL
    @JvmField val r = 0xFF49454FL
    @JvmField val s = 0xFF313033L
    @JvmField val t = 0xFF6750A4L
    @JvmField val u = 0xFFF4EFF4L
    @JvmField val v = 0xFFB3261EL
    @JvmField val w = 0xFFFFFFFFL
    @JvmField val x = 0xFFF9DEDCL
    @JvmField val y = 0xFF410E0BL
    @JvmField val z = 0xFF79747EL
    @JvmField val A = 0xFFCAC4D0L
    @JvmField val B = 0xFF000000L
}
