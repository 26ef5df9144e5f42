// Stand-in for fragment's DefaultSpecialEffectsController animation info under the minified name the code
// uses: a() = completeSpecialEffect, which signals the cancellation signal.
package androidx.fragment.app

import androidx.core.os.CancellationSignal

class l_2(@JvmField val signal: CancellationSignal = CancellationSignal()) {
    fun a() {
        signal.cancel()
    }
}
