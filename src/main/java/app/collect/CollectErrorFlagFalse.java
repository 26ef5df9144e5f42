/*
 * A two-argument suspend lambda for an error outcome: it takes an Exception, ignores it and sets
 * the view model's collectFlag to Boolean.FALSE. invoke builds a new instance through create and
 * runs its body with Unit.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectErrorFlagFalse extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectViewModel viewModel;

    public CollectErrorFlagFalse(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectErrorFlagFalse(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Only an Exception passes this cast; the value is then discarded because create does not
        // store it.
        return ((CollectErrorFlagFalse) create((Exception) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        // The boxed Boolean.FALSE is stored, so observers see false, not null.
        viewModel.collectFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
