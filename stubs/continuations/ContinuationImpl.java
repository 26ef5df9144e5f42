// Stand-in for kotlin's ContinuationImpl as the Java coroutine step classes extend it: the completion and
// invokeSuspend(result).
package continuations;

import coroutines.Continuation;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
