// Stand-in for AppLog's request-timeout error.
package app.tracking

class TimeoutFailure : RuntimeException("request timed out")
