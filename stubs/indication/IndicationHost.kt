// Stand-in for a Compose ripple host view (the value of EventManager's ripple host map).
package indication

class IndicationHost
