// Stand-in for one of androidx.core's WindowInsetsCompat builders (the code calls it RecreateDisplayListCache).
package app.viewcompat

class RecreateDisplayListCache(source: InsetsWrapper?) : InsetsBuilderBase(source) {
    constructor() : this(null)
}
