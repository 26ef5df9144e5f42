// Stand-in for a Compose index table, only created by EventManager kind 7.
package index

class IndexTable {
    @JvmField
    val entries = ArrayList<Any?>()
}
