/*
 * Holds the resume point and result of a suspended requestAll call, and re-enters requestAll with
 * itself when resumed.
 */
package app.ranking.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import remote.ComicRemoteSource;

// Suspended state of ComicRemoteSource.requestAll.
public final class RequestAllContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRemoteSource remoteSource;

  public RequestAllContinuation(ComicRemoteSource remoteSource, Continuation continuation) {
    super(continuation);
    this.remoteSource = remoteSource;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit, so the low bits of label keep their value for requestAll to read.
    this.label |= Integer.MIN_VALUE;
    return this.remoteSource.requestAll(this);
  }
}
