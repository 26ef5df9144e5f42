// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl: build().
package app.viewcompat

open class InsetsBuilderBase(@JvmField val source: InsetsWrapper?) {
    constructor() : this(null)

    open fun build(): InsetsWrapper = source ?: InsetsWrapper(null)
}
