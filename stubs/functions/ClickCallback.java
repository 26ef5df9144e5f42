// Stand-in for kotlin.jvm.functions.Function1 under an invented name (functions.ClickCallback), as the
// coroutine steps implement it.
package functions;

public interface ClickCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
