// Stand-in for a Compose ripple instance (the key of EventManager's ripple host map).
package indication

class IndicationInstance
