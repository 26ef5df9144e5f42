/*
 * Zero-argument factory whose integer kind picks one default: null, false or Unit for some kinds,
 * a static field or a new object for others, and for kinds 23 to 28 an exception after passing the
 * name of a composition local to l0_2.b. The companion holds shared instances for the kinds, so
 * callers pass those fields rather than building providers. Kinds 20 and 22 share
 * createLayoutOptions. Every kind above 28 falls through to building a q0_2 from a choreographer
 * and a main-looper handler.
 */
package app.functional

import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import d0.a2_2
import java.util.LinkedHashMap

/**
 * Shared factory of default values; [kind] selects the value returned by [invoke].
 */
class DefaultValueProvider(@JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Factory kinds such as 3, 10, 12, 16, 21 and 22 build a new object on every call, while kinds
     * 1, 6, 7 and 11 read a static field.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            1 -> r6.g_2.m
            2 -> false
            3 -> v.u_2()
            4, 5 -> null
            6 -> z.c_2.b
            7 -> a0.d_2.a
            // Twenty-nine values passed by position, so the order of arguments decides which slot
            // receives which value.
            8 -> b0.a_2(
                c0.a_2.t, c0.a_2.j, c0.a_2.u, c0.a_2.k, c0.a_2.e, c0.a_2.w, c0.a_2.l, c0.a_2.x,
                c0.a_2.m, c0.a_2.A, c0.a_2.p, c0.a_2.B, c0.a_2.q, c0.a_2.a, c0.a_2.g, c0.a_2.y,
                c0.a_2.n, c0.a_2.z, c0.a_2.o, c0.a_2.t, c0.a_2.f, c0.a_2.d, c0.a_2.b, c0.a_2.h,
                c0.a_2.c, c0.a_2.i, c0.a_2.r, c0.a_2.s, c0.a_2.v
            )

            9 -> t0.q_2(t0.q_2.c)
            10 -> b0.h_2()
            11 -> k1.x_2.c
            12 -> b0.o_2()
            13 -> if (Looper.getMainLooper() != null) d0.n0_2.a else a2_2.a
            14, 15 -> null
            16 -> t0.h_2(PathMeasure())
            17 -> Unit
            18, 19 -> null
            20 -> createLayoutOptions()
            21 -> LinkedHashMap<Any?, Any?>()
            22 -> createLayoutOptions()
            // Kinds 23 to 28 never return: each passes its local's name to l0_2.b and then throws
            // NullPointerException.
            23 -> {
                androidx.compose.ui.platform.l0_2.b("LocalConfiguration")
                throw NullPointerException()
            }

            24 -> {
                androidx.compose.ui.platform.l0_2.b("LocalContext")
                throw NullPointerException()
            }

            25 -> {
                androidx.compose.ui.platform.l0_2.b("LocalImageVectorCache")
                throw NullPointerException()
            }

            26 -> {
                androidx.compose.ui.platform.l0_2.b("LocalLifecycleOwner")
                throw NullPointerException()
            }

            27 -> {
                androidx.compose.ui.platform.l0_2.b("LocalSavedStateRegistryOwner")
                throw NullPointerException()
            }

            28 -> {
                androidx.compose.ui.platform.l0_2.b("LocalView")
                throw NullPointerException()
            }

            else -> {
                // Off the main thread the choreographer is fetched by blocking on the main dispatcher.
                val choreographer: Choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Choreographer.getInstance() returns the choreographer of the calling
                    // thread's looper, so it is only called here when that thread is the main
                    // thread.
                    Choreographer.getInstance()
                } else {
                    com.facebook.appevents.q_2.I(
                        xi.s_2.a,
                        androidx.compose.ui.platform.n0_2(null)
                    ) as Choreographer
                }
                val handler: Handler = ii.i0_2.M(Looper.getMainLooper())
                // The dispatcher pairs the main-thread choreographer with a handler on the main
                // looper; the value of m(l) is what kind 29 and every higher kind returns.
                val dispatcher = androidx.compose.ui.platform.q0_2(choreographer, handler)
                dispatcher.m(dispatcher.l)
            }
        }
    }

    fun createLayoutOptions(): g1.f0_2 {
        // Only kind 20 gets the (2, true) options; kind 22, and any other caller, gets (3, false).
        return if (kind == 20) g1.f0_2(2, true) else g1.f0_2(3, false)
    }

    companion object {
        @JvmField val firstNull = DefaultValueProvider(0)
        @JvmField val firstPreset = DefaultValueProvider(1)
        @JvmField val falseValue = DefaultValueProvider(2)
        @JvmField val firstFactory = DefaultValueProvider(3)
        @JvmField val secondNull = DefaultValueProvider(4)
        @JvmField val thirdNull = DefaultValueProvider(5)
        @JvmField val secondPreset = DefaultValueProvider(6)
        @JvmField val thirdPreset = DefaultValueProvider(7)
        @JvmField val defaultPalette = DefaultValueProvider(8)
        @JvmField val boxedColor = DefaultValueProvider(9)
        @JvmField val secondFactory = DefaultValueProvider(10)
        @JvmField val fourthPreset = DefaultValueProvider(11)
        @JvmField val thirdFactory = DefaultValueProvider(12)
        @JvmField val mainLooperDefault = DefaultValueProvider(13)
        @JvmField val fourthNull = DefaultValueProvider(14)
        @JvmField val fifthNull = DefaultValueProvider(15)
        @JvmField val pathMeasure = DefaultValueProvider(16)
        @JvmField val unitValue = DefaultValueProvider(17)
        @JvmField val sixthNull = DefaultValueProvider(18)
        @JvmField val seventhNull = DefaultValueProvider(19)
        @JvmField val linkedMap = DefaultValueProvider(21)
        @JvmField val defaultOptions = DefaultValueProvider(22)
        @JvmField val missingConfiguration = DefaultValueProvider(23)
        @JvmField val missingContext = DefaultValueProvider(24)
        @JvmField val missingImageVectorCache = DefaultValueProvider(25)
        @JvmField val missingLifecycleOwner = DefaultValueProvider(26)
        @JvmField val missingSavedStateRegistryOwner = DefaultValueProvider(27)
        @JvmField val missingView = DefaultValueProvider(28)
        @JvmField val mainContext = DefaultValueProvider(29)
    }
}
