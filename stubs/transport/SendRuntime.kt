// Stand-in for Firebase datatransport's TransportRuntime: getInstance().uploader.upload(context, attempt).
// There is no backend here, so nothing is uploaded.
package transport

class SendRuntime private constructor() {
    @JvmField
    val uploader = Uploader()

    class Uploader {
        fun upload(context: EventTransport.Context, attemptNumber: Int) {}
    }

    companion object {
        private val instance = SendRuntime()

        @JvmStatic
        fun getInstance(): SendRuntime = instance
    }
}
