// Stand-in for androidx.core's ContentInfoCompat.Compat as DelegateHolder's ContentInfo role implements it.
package app.viewcompat

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoSource {
    fun getClip2(): ClipData

    fun getFlags2(): Int

    fun getContentInfo(): ContentInfo

    fun getSource2(): Int
}
