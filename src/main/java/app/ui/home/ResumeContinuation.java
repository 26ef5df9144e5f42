/*
 * Serves as the continuation for WaitFreeRepository.loadPage. When resumed, it records the result,
 * flags label, and calls loadPage(0, this) again, so the call continues with this same state
 * object.
 */
package app.ui.home;

import app.data.WaitFreeRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WaitFreeRepository owner;

    public ResumeContinuation(WaitFreeRepository waitFreeRepository, Continuation continuation) {
        super(continuation);
        this.owner = waitFreeRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.loadPage(0, this);
    }
}
