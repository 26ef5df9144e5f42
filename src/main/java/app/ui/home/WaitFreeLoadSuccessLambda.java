/*
 * Serves as the success callback for the view model. Invoking it with a loaded list makes a fresh
 * instance holding that list and runs its body at once, which publishes the list to the view
 * model's liveData.
 */
package app.ui.home;

import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaitFreeLoadSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaitFreeViewModel viewModel;

    /**
     * This field is set only by create and read by invokeSuspend, so a lambda built directly by
     * the constructor publishes null.
     */
    public Object loadedList;

    public WaitFreeLoadSuccessLambda(WaitFreeViewModel waitFreeViewModel,
        Continuation continuation) {
        super(2, continuation);
        this.viewModel = waitFreeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        viewModel.liveData.setValue((List) loadedList);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object t, Continuation continuation) {
        WaitFreeLoadSuccessLambda lambda = new WaitFreeLoadSuccessLambda(viewModel, continuation);
        lambda.loadedList = t;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a List or the cast throws ClassCastException. Because the list is
        // stored on the new instance, not on this one, the same lambda can be invoked repeatedly
        // with different lists.
        WaitFreeLoadSuccessLambda lambda = (WaitFreeLoadSuccessLambda) create((List) value,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
