/*
 * Callback that accepts a v_2 and does nothing; b is a shared instance.
 */
package b0

import app.comic.home.v_2

import kotlin.jvm.internal.Lambda

class j_2 : Lambda<Unit>(1), (v_2) -> Unit {
    // Intentionally does nothing.
    override fun invoke(it: v_2) {
    }

    companion object {
        @JvmField
        val b: j_2 = j_2()
    }
}
