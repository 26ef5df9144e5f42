// Stand-in for the ViewCompat holder the auto-scroll runnable touches (its weak view map).
package viewcompat

object ViewSupport {
    @JvmField
    val weakViews = java.util.WeakHashMap<android.view.View, Any?>()
}
