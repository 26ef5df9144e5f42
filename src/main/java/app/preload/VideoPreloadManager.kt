package app.preload

/**
 * The videos waiting to be preloaded, by URL with their list position: a page bound adds its
 * video, a page scrolled away cancels it.
 */
object VideoPreloadManager {

    val tasks = LinkedHashMap<String, Int>()

    fun addPreloadTask(url: String, position: Int) {
        tasks[url] = position
    }

    fun cancelPreloadTask(url: String) {
        tasks.remove(url)
    }
}
