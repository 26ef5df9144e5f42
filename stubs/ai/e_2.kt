// Stand-in for a coroutine Continuation as the decompiled coroutine bodies pass it.
package ai

interface e_2
