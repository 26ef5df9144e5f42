package ii

/**
 * How many attempts a retrying task has made so far; the task and its caller share one counter.
 */
class RetryCounter {
    /**
     * Starts at 0 because no attempt has been made yet.
     */
    var count = 0
}
