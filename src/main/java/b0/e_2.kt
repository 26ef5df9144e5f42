/*
 * A two-argument lambda object that forwards a composer and an integer flag to one of seven calls,
 * chosen by b. Each branch casts the stored values e and c to the types that call expects. invoke
 * casts its own two arguments and passes them to a, then returns Unit. d is an integer that every
 * branch passes on: branch 0 shifts and masks it, branch 1 sets its bit 0, and the later branches
 * also route it through com.facebook.appevents.l_2.Z after setting bit 0.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package b0

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.l0_2

import d0.a0_2
import d0.e1_2
import d0.m1
import d0.z_2

import j0.c_2

import app.comic.home.x_2

import kotlin.jvm.internal.Lambda

import ui.TextItems

class e_2(
    @JvmField val e: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
    @JvmField val b: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    fun a(composer: d0.j_2, changed: Int) {
        // b is fixed at construction, so one instance always takes the same branch. Any b outside
        // 0..5 falls to the last branch.
        when (b) {
            0 -> {
                // The check passes only when bits 0, 1 and 3 of changed read exactly 0b010. For
                // example, changed = 2 gives 2 and 11 = 2, so it may return early, while changed =
                // 3 gives 3 and continues. Only branch 0 has this early return.
                if ((changed and 0xb) == 2) {
                    val impl = composer as z_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                val current: e1_2 = a0_2.a
                // shr and and share one precedence and group left to right, so this is (d shr 6)
                // and 0x70. For example, d = 0x400 gives 0x10.
                n_2.a((e as o_2).j, c as (d0.j_2, Int) -> Unit, composer, d shr 6 and 0x70)
            }
            1 -> {
                n_2.a(e as x_2, c as (d0.j_2, Int) -> Unit, composer, d or 1)
            }
            2 -> {
                // copyOf hands the callee a new shallow copy of the array, so it never holds the
                // array stored in e.
                val values = e as Array<m1>
                com.facebook.appevents.l_2.b(
                    values.copyOf(),
                    c as (d0.j_2, Int) -> Unit,
                    composer,
                    com.facebook.appevents.l_2.Z(d or 1)
                )
            }
            3 -> {
                (e as c_2).a(c, composer, d or 1)
            }
            4 -> {
                l0_2.a(
                    e as AndroidComposeView,
                    c as (d0.j_2, Int) -> Unit,
                    composer,
                    com.facebook.appevents.l_2.Z(d or 1)
                )
            }
            5 -> {
                TextItems.ActionText(e as String, c as () -> Unit, composer, com.facebook.appevents.l_2.Z(d or 1))
            }
            else -> {
                TextItems.LabelText(e as String, c as String, composer, com.facebook.appevents.l_2.Z(d or 1))
            }
        }
    }

    /**
     * Every branch does the same thing. A p2 that is not a Number throws ClassCastException before
     * a runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (b) {
            0 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            2 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            3 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            4 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            5 -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
            else -> {
                a(p1 as d0.j_2, (p2 as Number).toInt())
                return unit
            }
        }
    }
}
