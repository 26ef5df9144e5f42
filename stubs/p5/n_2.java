// Stand-in for kotlin.ResultKt.throwOnFailure under its minified name (p5.n_2.n0):
// a coroutine step resumed with a failure throws it. h(x, y) = Compose's Offset(x, y) from two ints, its
// two float coordinates packed into a long (x in the upper 32 bits).
package p5;

public final class n_2 {
    private n_2() {
    }

    public static void n0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static long h(int x, int y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
