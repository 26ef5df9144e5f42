package ae

/**
 * Message posted on the EventBus between screens: code says what happened, data carries the
 * value that goes with it (or null).
 */
class EventMessage(val code: Int, val data: Any?)
