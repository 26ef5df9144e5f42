package app.text

/**
 * Handed to every ActivityComponentImpl when it is built; nothing reads it yet.
 */
class SpanStyleUtils
