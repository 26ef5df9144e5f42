/*
 * Continuation that holds a CollectRepository so getRecommendList can resume after it suspends. On
 * resume, invokeSuspend saves the result, marks the label and calls the same method again with
 * this object as its continuation.
 */
package app.collect;

import app.repository.CollectRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerAllSuspendContinuation extends ContinuationImpl {

    public final CollectRepository owner;

    public int label;

    public Object result;

    public OwnerAllSuspendContinuation(final CollectRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that this continuation is resuming.
        label |= Integer.MIN_VALUE;
        // Passing this hands back the saved label and result, so the call picks up at its
        // suspension point instead of starting over.
        return owner.getRecommendList(this);
    }
}
