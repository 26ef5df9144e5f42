// Stand-in for a minified library contract that InviteSearchRepository implements: a float mapping.
package r

interface ViewBridge {
    fun transform(value: Float): Float
}
