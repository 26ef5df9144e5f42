/*
 * Saves the state of a suspended loadList call. Resuming stores the result and calls loadList
 * again with 0 and this object.
 */
package coupon;

import data.ComicRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ComicRepository.loadList.
public final class LoadListContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRepository repository;

  public LoadListContinuation(ComicRepository repository, Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit of label is set here; its lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    return this.repository.loadList(0, this);
  }
}
