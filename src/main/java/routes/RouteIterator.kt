/*
 * Tracks a read position over a list of routes and reports whether entries remain.
 */
package routes

import java.util.ArrayList

class RouteIterator {
    var index = 0
    var routes: List<Any>? = null

    constructor(routes: ArrayList<Any>) {
        this.routes = routes
    }

    constructor() {}

    operator fun hasNext(): Boolean {
        // routes must be set first, since the no-argument constructor leaves it null.
        return index < routes!!.size
    }
}
