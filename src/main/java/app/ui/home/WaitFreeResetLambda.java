/*
 * Resets the view model without taking a value. Invoking it with only a continuation builds a
 * fresh instance and runs its body at once, which sets the view model's liveData to null.
 */
package app.ui.home;

import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class WaitFreeResetLambda extends SuspendLambda implements Function1<Object, Object> {
    public final WaitFreeViewModel viewModel;

    public WaitFreeResetLambda(WaitFreeViewModel waitFreeViewModel,
        Continuation continuation) {
        // Arity 1 matches Function1, whose single argument is the continuation.
        super(1, continuation);
        this.viewModel = waitFreeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        viewModel.liveData.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new WaitFreeResetLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invoke works on a new instance that shares the view model, so this one stays
        // reusable.
        WaitFreeResetLambda lambda = (WaitFreeResetLambda) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
