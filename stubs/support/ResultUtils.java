// Stand-in for kotlin.ResultKt.throwOnFailure under an invented name (support.ResultUtils): a coroutine
// step resumed with a failure throws it.
package support;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
