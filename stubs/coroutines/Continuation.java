// Stand-in for kotlin's Continuation as the Java coroutine step classes name it.
package coroutines;

public interface Continuation {
}
