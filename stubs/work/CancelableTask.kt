// Stand-in for a cancellable task: cancel().
package work

interface CancelableTask {
    fun cancel()
}
