// Stand-in for the marker type that selects one of EventManager's (kind, marker) constructors.
package app.events

class EventMarker
