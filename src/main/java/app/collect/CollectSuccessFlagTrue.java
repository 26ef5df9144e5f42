/*
 * A two-argument suspend lambda for a success outcome that ignores its value and sets the view
 * model's collectFlag to Boolean.TRUE. invoke builds a fresh instance through create, which keeps
 * only the view model, and runs its body with Unit.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectSuccessFlagTrue extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CollectViewModel viewModel;

    public CollectSuccessFlagTrue(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectSuccessFlagTrue(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unlike the error lambdas, this passes the value through without a cast, so a value of
        // any type, or null, is accepted.
        return ((CollectSuccessFlagTrue) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        // The result is the same as CollectFlagTrue, but this lambda takes the extra value
        // argument.
        viewModel.collectFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
