/*
 * State holder for a suspended loadPage call: resuming records the result, then re-enters loadPage
 * with 0 and itself.
 */
package coupon;

import data.ComicRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ComicRepository.loadPage.
public final class LoadPageContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ComicRepository repository;

  public LoadPageContinuation(ComicRepository repository, Continuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // ORs in the sign bit without touching the low bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.repository.loadPage(0, this);
  }
}
