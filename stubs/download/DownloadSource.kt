// Stand-in for a resumable download source: open(offset), contentLength(), read(buffer).
package download

interface DownloadSource {
    fun open(offset: Long)

    fun contentLength(): Long

    fun read(buffer: ByteArray): Int
}
