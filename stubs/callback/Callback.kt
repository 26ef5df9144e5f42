// Stand-in for kotlin's Function0 under an invented name (callback.Callback): a no-argument callback.
package callback

typealias Callback = () -> Unit
