/*
 * Saves the suspended state of the owner's fetchComic call, namely its last result and step label,
 * and resumes that call by invoking fetchComic again with a null argument and itself.
 */
package app.comic;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchComicContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ComicFetcher owner;

    public FetchComicContinuation(ComicFetcher fetcher, Continuation completion) {
        super(completion);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchComic(null, this);
    }
}
