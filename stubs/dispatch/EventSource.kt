// Stand-in for the AppLog event source handed to the receiver visitor (EventManager kind 24).
package dispatch

class EventSource
