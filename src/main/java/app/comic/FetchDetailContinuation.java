/*
 * Saves the suspended state of the owner's fetchDetail call, namely its last result and step
 * label, and resumes that call by invoking fetchDetail again with two null arguments and itself.
 */
package app.comic;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ComicFetcher owner;

    public FetchDetailContinuation(ComicFetcher fetcher, Continuation completion) {
        super(completion);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetail(null, null, this);
    }
}
