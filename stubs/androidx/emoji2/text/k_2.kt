// Stand-in for emoji2's MetadataRepoLoader under the minified name the code uses: c(callback) = load.
package androidx.emoji2.text

import app.context.ContextUtils

interface k_2 {
    fun c(contextUtils: ContextUtils)
}
