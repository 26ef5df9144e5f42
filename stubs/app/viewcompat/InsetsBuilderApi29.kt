// Stand-in for one of androidx.core's WindowInsetsCompat builders (the code calls it InsetsBuilderApi29).
package app.viewcompat

class InsetsBuilderApi29(source: InsetsWrapper?) : InsetsBuilderBase(source) {
    constructor() : this(null)
}
