/*
 * Keeps a suspended loadStatus call's label and result. invokeSuspend stores the new result and
 * re-enters repository.loadStatus with this object.
 */
package coupon;

import data.ComicRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ComicRepository.loadStatus.
public final class LoadStatusContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRepository repository;

  public LoadStatusContinuation(ComicRepository repository, Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is added while the rest of label is preserved.
    this.label |= Integer.MIN_VALUE;
    return this.repository.loadStatus(this);
  }
}
