// Stand-in for Firebase datatransport's Logging.getTag.
package logging

object LogTags {
    @JvmStatic
    fun tagFor(name: String): String = "TRuntime.$name"
}
