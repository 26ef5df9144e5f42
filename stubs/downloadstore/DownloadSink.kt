// Stand-in for a download sink: size() so far, write(count, buffer).
package downloadstore

interface DownloadSink {
    fun size(): Long

    fun write(count: Int, buffer: ByteArray)
}
