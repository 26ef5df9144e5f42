/*
 * Stores the suspended state of a requestPage call. On resume it records the result and calls
 * requestPage again with 0 and itself.
 */
package app.ranking.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import remote.ComicRemoteSource;

// Suspended state of ComicRemoteSource.requestPage.
public final class RequestPageContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRemoteSource remoteSource;

  public RequestPageContinuation(ComicRemoteSource remoteSource, Continuation continuation) {
    super(continuation);
    this.remoteSource = remoteSource;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in Integer.MIN_VALUE turns on only the sign bit; the rest of label is kept.
    this.label |= Integer.MIN_VALUE;
    return this.remoteSource.requestPage(0, this);
  }
}
