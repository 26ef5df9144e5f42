// Stand-in for Firebase datatransport's Priority.
package events

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
