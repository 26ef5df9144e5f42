// Stand-in for Firebase datatransport's TransportImpl: transportContext (withPriority(priority)).
package transport

import events.Priority

class EventTransport(@JvmField val transportContext: Context) {
    data class Context(val backendName: String, val priority: Priority = Priority.DEFAULT) {
        fun withPriority(priority: Priority): Context = copy(priority = priority)
    }
}
