/*
 * A one-argument suspend lambda that clears the view model's appendedDetail to null when run.
 * invoke makes a new instance via create and executes its body with Unit. The result does not
 * depend on any argument, because the lambda receives only its continuation.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectResetFlagNull extends SuspendLambda implements Function1<Object, Object> {

    public final CollectViewModel viewModel;

    public CollectResetFlagNull(final CollectViewModel collectViewModel, Continuation continuation) {
        super(1, continuation);
        // Arity 1: the continuation is the only argument Function1 passes.
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CollectResetFlagNull(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((CollectResetFlagNull) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        // This clears the same field that CollectDetailAppender sets.
        viewModel.appendedDetail.setValue(null);
        return Unit.INSTANCE;
    }
}
