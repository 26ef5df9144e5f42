// Stand-in for a message handler with a static handle(handler, message).
package messages

class MessageHandler {
    @JvmField
    var message: String? = null

    companion object {
        @JvmStatic
        fun handle(handler: MessageHandler, message: String) {
            handler.message = message
        }
    }
}
