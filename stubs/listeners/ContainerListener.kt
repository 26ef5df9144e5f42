// Stand-in for the pooling-container listener a Compose view registers.
package listeners

fun interface ContainerListener {
    fun onRelease()
}
