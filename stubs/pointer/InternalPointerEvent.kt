// Stand-in for Compose's InternalPointerEvent: changes = pointer id -> change.
package pointer

class InternalPointerEvent(@JvmField val changes: Map<*, *>)
