package resource

import android.content.ClipboardManager
import android.content.Context

/**
 * The text on the clipboard (its first item), "" when there is none. From Android 10 only the app
 * that has the focus can read it.
 */
fun Context.getClipboardText(): String {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = clipboard.primaryClip ?: return ""
    // A clip with no items also gives "".
    if (clip.itemCount == 0) return ""
    // coerceToText gives text for non-text items too, and null becomes "".
    return clip.getItemAt(0).coerceToText(this)?.toString() ?: ""
}
