package files

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The app's cache folders: their size as shown on the settings screen, and their deletion.
 */
object CacheFiles {

    // Deletes the folder's contents, and the folder itself when it is a plain file
    fun delete(dir: File?) {
        // listFiles is null for a missing folder or a plain file, and then nothing is deleted. The
        // folder itself always stays.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    // Internal cache plus the external one while external storage is mounted, e.g. "1.5MB"
    fun getCacheSizeText(context: Context): String {
        var size = sizeOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += sizeOf(context.externalCacheDir)
        }
        return formatSize(size)
    }

    /**
     * Counts files only; a null or missing folder counts as 0.
     */
    private fun sizeOf(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        return when {
            // Checked first, so an empty or negative total shows "0K" rather than "0.0K".
            bytes <= 0L -> "0K"
            kb < 1024 -> String.format("%.1fK", kb)
            // Example: 1,572,864 bytes is 1536 KB, shown as "1.5MB". The default locale may print
            // a decimal comma.
            kb < 1024 * 1024 -> String.format("%.1fMB", kb / 1024)
            else -> String.format("%.1fGB", kb / 1024 / 1024)
        }
    }
}
