// Stand-in for a payload handler with a static handle(handler, payload).
package payload

import java.io.Serializable

class PayloadHandler {
    @JvmField
    var payload: Serializable? = null

    companion object {
        @JvmStatic
        fun handle(handler: PayloadHandler, payload: Serializable) {
            handler.payload = payload
        }
    }
}
