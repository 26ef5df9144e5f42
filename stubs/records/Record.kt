// Stand-in for an entry sorted by key (SortComparator's default mode).
package records

class Record(@JvmField val key: Int)
