/*
 * A two-argument suspend lambda used on a failure path: it accepts an Exception and sets the view
 * model's updatedDetail to null. create drops the value, so the error itself never reaches the
 * body. Each invoke runs a fresh instance that holds only the view model.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectErrorClearUpdated extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CollectViewModel viewModel;

    public CollectErrorClearUpdated(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectErrorClearUpdated(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast still requires an Exception, so a value of any other type throws
        // ClassCastException before the body runs.
        return ((CollectErrorClearUpdated) create((Exception) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        // Any detail published earlier is replaced with null.
        viewModel.updatedDetail.setValue(null);
        return Unit.INSTANCE;
    }
}
