/*
 * Serves as the error callback for the view model. Invoking it with an exception builds a fresh
 * instance and runs its body at once, which sets the view model's liveData to null.
 */
package app.ui.home;

import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaitFreeErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaitFreeViewModel viewModel;

    public WaitFreeErrorLambda(WaitFreeViewModel waitFreeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = waitFreeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        viewModel.liveData.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object t, Continuation continuation) {
        return new WaitFreeErrorLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // The first argument must be an Exception or the cast throws ClassCastException; create
        // copies only the view model, so the new instance does not keep the error.
        WaitFreeErrorLambda lambda = (WaitFreeErrorLambda) create((Exception) error,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body returns Unit rather than a suspension marker, so it has already finished when
        // invoke returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }
}
