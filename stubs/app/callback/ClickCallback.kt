// Stand-in for AppLog's aggregation flush callback target: invoke(statusList).
package app.callback

interface ClickCallback {
    fun invoke(statusList: List<*>)
}
