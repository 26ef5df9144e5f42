// Stand-in for the no-argument callback that EventManager kind 5 runs after clearing its vector.
package callback

interface Action {
    fun invoke()
}
