// Stand-in for the minified Kotlin function types the dialogs name hi.Callback and hi.ClickCallback
// (kotlin.jvm.functions.Function0 and Function1): a callback with no argument, and one with the clicked value.
package hi

typealias Callback = () -> Unit

typealias ClickCallback = (Any?) -> Unit
