// Stand-in for kotlin.ResultKt.throwOnFailure under an invented name (results.ResultUtils): a resumed
// value that is a Failure is thrown.
package results

object ResultUtils {

    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Failure) throw value.exception
    }
}
