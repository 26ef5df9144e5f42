package app.belvera

import app.analysis.IdentifierHolder
import app.crashreport.CrashCategory
import app.crashreport.CrashReporter
import com.facebook.u0_2
import com.facebook.y_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers the objects that reported a failure and, while enabled, forwards those failures.
 */
object BelveRa {
    /**
     * Starts false, so report() does nothing until a caller turns the guard on.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Backed by a WeakHashMap, so a guarded sender is dropped once nothing else holds it, and
     * membership uses the sender's equals and hashCode.
     */
    @JvmField
    val guarded: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    /** Marks [sender] as guarded and reports [e] while the guard is enabled. */
    @JvmStatic
    fun report(sender: Any, e: Throwable?) {
        // Disabled means the sender is not recorded either, so isGuarded stays false for it.
        if (!enabled) return
        guarded.add(sender)
        y_2.a
        // The sender is recorded even when this check fails and nothing is reported.
        if (u0_2.c()) {
            IdentifierHolder.analyze(e)
            CrashReporter(e, CrashCategory.CrashShield).save()
        }
    }

    @JvmStatic
    fun isGuarded(sender: Any): Boolean = sender in guarded
}
