// Stand-in for a coroutine Continuation as the coroutine bodies pass it.
package ai

interface e_2
