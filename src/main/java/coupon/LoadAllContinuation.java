/*
 * Carries a suspended loadAll call's label and result, and on resume passes itself back into
 * repository.loadAll.
 */
package coupon;

import data.ComicRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ComicRepository.loadAll.
public final class LoadAllContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRepository repository;

  public LoadAllContinuation(ComicRepository repository, Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit changes; the low bits of label stay as they were.
    this.label |= Integer.MIN_VALUE;
    return this.repository.loadAll(this);
  }
}
