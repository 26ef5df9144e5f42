// Stand-in for Compose's InputModeManager (touch or keyboard input mode).
package input

class InputModes(@JvmField val mode: Int)
