// Stand-in for the datatransport event (BatchedLogRequest) the JSON transformer writes.
package n9

class t1_2(@JvmField val payload: Any?) {
    override fun toString(): String = payload.toString()
}
