// Stand-in for TradPlus's ad close / failure listener as MultiCallback implements it.
package app.ad

interface AdCloseListener {
    fun onClose()

    fun onFailure(message: String?, stackTrace: String?)
}
