// Stand-in for Compose's FocusRequester.
package focus

class FocusHandle {
    @JvmField
    var focused: Boolean = false
}
