// Stand-in for a merged library callback under the minified name the code uses: kind 1 is Retrofit's
// CompletableFuture callback (the adapter and the future it completes).
package androidx.viewpager.widget

class a_2(@JvmField val kind: Int, @JvmField val adapter: Any?, @JvmField val future: java.util.concurrent.CompletableFuture<Any?>) {
    fun onResponse(body: Any?) {
        future.complete(body)
    }

    fun onFailure(error: Throwable) {
        future.completeExceptionally(error)
    }
}
