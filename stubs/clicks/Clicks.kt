// Stand-ins for BRV's click wiring as its click dispatcher reads it: ClickConfig.onClick (the shared
// handler) and ClickTarget (the view holder passed to it).
package clicks

open class ClickConfig {
    @JvmField
    var onClick: Function2<Any?, Any?, Any?>? = null
}

open class ClickTarget
