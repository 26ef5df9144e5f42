// Stand-in for a ResultReceiver-style callback (onReceiveResult) under the name TaskRunnable type 0 uses.
package dispatch

interface ResultCallback {
    fun onResult(resultCode: Int, resultData: android.os.Bundle?)
}
