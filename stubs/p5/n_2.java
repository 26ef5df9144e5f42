// Stand-in for kotlin.ResultKt.throwOnFailure under its minified name (p5.n_2.n0 in the shrunk app):
// a coroutine step resumed with a failure throws it.
package p5;

public final class n_2 {
    private n_2() {
    }

    public static void n0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
