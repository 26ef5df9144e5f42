/*
 * Continuation that resumes CollectRepository.deleteCollect: invokeSuspend keeps the incoming
 * result, sets the label's sign bit and calls deleteCollect again with itself.
 */
package app.collect;

import app.repository.CollectRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {

    public final CollectRepository owner;

    public int label;

    public Object result;

    public OwnerSuspendContinuation(final CollectRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that this continuation is resuming.
        label |= Integer.MIN_VALUE;
        // The first argument is null on resume; the call gets its saved state from this
        // continuation.
        return owner.deleteCollect(null, this);
    }
}
