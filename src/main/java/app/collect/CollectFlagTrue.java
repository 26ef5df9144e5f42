/*
 * A one-argument suspend lambda whose body sets the view model's collectFlag to Boolean.TRUE.
 * invoke takes only the continuation, builds a fresh instance with create and runs its body with
 * Unit.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectFlagTrue extends SuspendLambda implements Function1<Object, Object> {

    public final CollectViewModel viewModel;

    public CollectFlagTrue(final CollectViewModel collectViewModel, Continuation continuation) {
        // An arity of 1 because Function1 carries the continuation as its sole argument.
        super(1, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CollectFlagTrue(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((CollectFlagTrue) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        // This stores true, the opposite of what CollectErrorFlagFalse stores in the same field.
        viewModel.collectFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
