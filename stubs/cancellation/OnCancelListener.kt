// Stand-in for a cancellation listener: onCancel().
package cancellation

interface OnCancelListener {
    fun onCancel()
}
