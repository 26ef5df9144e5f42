// Stand-in for an entry sorted by weight (SortComparator mode 2).
package entries

class WeightedEntry(@JvmField val weight: Int)
