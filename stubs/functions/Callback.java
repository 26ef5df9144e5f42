// Stand-in for kotlin.jvm.functions.Function0 under an invented name (functions.Callback), as the
// view-model producers implement it.
package functions;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
