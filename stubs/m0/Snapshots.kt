// Stand-ins for Compose's snapshot system as MultiLambda kind 5 (Snapshot.observe) uses it: y_2.e = the read
// observer, p_2.a.p() = the current snapshot, j_2 = Snapshot (r(observer) = takeNestedSnapshot, i() = enter,
// c() = dispose, o(previous) = restore), d_2 = the global snapshot, e0_2 = TransparentObserverSnapshot.
package m0

open class y_2 {
    @JvmField
    var e: Any? = null
}

object p_2 {
    @JvmField
    val a = Current()

    class Current {
        private val current = ThreadLocal<j_2?>()

        fun p(): Any? = current.get()

        fun set(snapshot: j_2?) = current.set(snapshot)
    }
}

open class j_2 {
    /**
     * The nested snapshot gets a null parent.
     */
    open fun r(readObserver: Any?): j_2 = e0_2(null, readObserver, null, false, false)

    open fun i(): Any? {
        val previous = p_2.a.p()
        p_2.a.set(this)
        return previous
    }

    /**
     * Dispose does nothing here.
     */
    open fun c() {}

    companion object {
        @JvmStatic
        fun o(previous: Any?) {
            p_2.a.set(previous as j_2?)
        }
    }
}

open class d_2 : j_2()

class e0_2(
    @JvmField val parent: d_2?,
    @JvmField val readObserver: Any?,
    @JvmField val writeObserver: Any?,
    @JvmField val ownsParent: Boolean,
    @JvmField val mergeParentObservers: Boolean,
) : j_2()
