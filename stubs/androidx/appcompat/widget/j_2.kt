// Stand-in for a merged library runnable under the minified name the code uses: kind 12 delivers an AppLog
// ID-bind success (IDBindCallback.onSuccess(result)); kind 26 is a TorleLia SDK start-up step given the
// initializer and the context, which has nothing to start here.
package androidx.appcompat.widget

import com.bytedance.applog.oneid.IDBindCallback
import com.bytedance.applog.oneid.IDBindResult

class j_2 : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun run() {
        if (kind == 12) {
            (first as IDBindCallback).onSuccess(second as IDBindResult)
        }
    }
}
