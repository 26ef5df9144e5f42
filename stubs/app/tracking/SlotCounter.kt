// Stand-in for the counter DelegateHolder kind 29 holds (capacity, start).
package app.tracking

class SlotCounter(@JvmField val capacity: Int, @JvmField var count: Int)
