// Stand-in for the marker type that selects EventManager's (kind, settings) constructor.
package config

class Settings
