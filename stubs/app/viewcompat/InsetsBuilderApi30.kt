// Stand-in for one of androidx.core's WindowInsetsCompat builders (the code calls it InsetsBuilderApi30).
package app.viewcompat

class InsetsBuilderApi30(source: InsetsWrapper?) : InsetsBuilderBase(source) {
    constructor() : this(null)
}
