// Stand-in for emoji2's font loader runnable (FontRequestEmojiCompatConfig's loader) under the minified name
// the code uses. There is no downloadable emoji font here, so it reports the failure to the callback.
package androidx.emoji2.text

import app.context.ContextUtils
import java.util.concurrent.ThreadPoolExecutor

class n_2(
    @JvmField val loader: Any,
    @JvmField val callback: ContextUtils,
    @JvmField val executor: ThreadPoolExecutor,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Always reports failure; emoji2's loader first requests a font from the provider.
     */
    override fun run() {
        try {
            callback.onFailed(IllegalStateException("No emoji font provider"))
        } finally {
            executor.shutdown()
        }
    }
}
