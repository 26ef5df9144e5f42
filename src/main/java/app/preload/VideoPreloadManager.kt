package app.preload

import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/**
 * The videos being preloaded, by URL: a page bound adds its video, whose start (its first
 * PRELOAD_BYTES) is fetched into the app's cache in the background; a page scrolled away cancels it.
 * A video that fits in that start is kept in the cache, and its page plays that copy.
 */
object VideoPreloadManager {

    /**
     * 4 shl 20 = 4,194,304 bytes (4 MiB).
     */
    private const val PRELOAD_BYTES = 4 shl 20

    /** The cache folder the videos are kept in (the video tab sets it). */
    lateinit var cacheDir: File

    private val tasks = HashMap<String, Thread>()

    fun addPreloadTask(url: String, position: Int) {
        // A new thread starts only when none is running for this URL; a finished one is replaced.
        if (tasks[url]?.isAlive != true) tasks[url] = thread(name = "video preload $position") { fetch(url) }
    }

    fun cancelPreloadTask(url: String) {
        // Interrupting makes the read loop stop at its next pass, and the partial file is deleted.
        tasks.remove(url)?.interrupt()
    }

    /** The cached copy of the whole video, when the preload got it. */
    fun cached(url: String): File? = file(url).takeIf { it.exists() }

    /**
     * The name is the hex hash of the URL.
     */
    private fun file(url: String) = File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4")

    private fun fetch(url: String) {
        // A video already cached whole is not fetched again.
        if (cached(url) != null) return
        val part = File(cacheDir, file(url).name + ".part")
        try {
            cacheDir.mkdirs()
            URL(url).openStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var total = 0
                    // The limit is checked before each read, so up to 8,191 bytes past 4 MiB may
                    // be written before the loop ends.
                    while (total < PRELOAD_BYTES && !Thread.currentThread().isInterrupted) {
                        val read = input.read(buffer)
                        // The stream ended within the limit, so the whole video is here. The
                        // output is closed before the rename so every byte is in the file. The
                        // return skips the delete below.
                        if (read < 0) {
                            output.close()
                            part.renameTo(file(url))
                            return
                        }
                        output.write(buffer, 0, read)
                        total += read
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached on the limit, an interruption or an error: a partial file is never kept.
        part.delete()
    }
}
