/*
 * Continuation for SuspendTask.run. invokeSuspend saves the resume value, marks label and
 * re-enters owner.run with this same object, whose lock, label and heldValue fields are there for
 * run to read and write.
 */
package app.core;

import coroutines.Continuation;
import continuations.ContinuationImpl;

import sync.LimiterLock;

public final class SuspendContinuation extends ContinuationImpl {
    public LimiterLock lock;
    public int label;
    public Object result;
    public Object heldValue;
    public final SuspendTask owner;

    public SuspendContinuation(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the low bits as they were; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
