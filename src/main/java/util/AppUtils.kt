package util

import android.widget.Toast

/**
 * Small helpers of the screens: a short toast on the application context, dp to pixels, and a
 * suspending wait.
 */
object AppUtils {

    fun showToast(text: String) {
        // The application context lets code without an Activity show a toast.
        Toast.makeText(ContextProvider.get(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * 8 dp at density 2.75 gives 22 px; the result is not rounded.
     */
    fun dpToPx(dp: Float): Float = dp * ContextProvider.get().resources.displayMetrics.density

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    // A low-memory device: the reader's page images are then decoded without hardware bitmaps
    fun isCompact(): Boolean =
        (ContextProvider.get().getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager).isLowRamDevice
}
