/*
 * A two-argument suspend lambda that takes a List and makes it the view model's listData. create
 * stores the value in a new instance's list field, and invoke then runs that instance's body with
 * Unit. The body passes the same list object on to listData without copying it.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;
import java.util.List;

public final class CollectListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectViewModel viewModel;
    /**
     * Set only through create; it is null on an instance made directly by the constructor.
     */
    public Object list;

    public CollectListUpdater(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectListUpdater collectListUpdater = new CollectListUpdater(viewModel, continuation);
        collectListUpdater.list = value;
        return collectListUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any non-List value fails at this cast before listData changes; a null value passes the
        // cast.
        return ((CollectListUpdater) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        List list = (List) this.list;
        // An empty or null list is stored as given, replacing the previous contents.
        viewModel.listData.setValue(list);
        return Unit.INSTANCE;
    }
}
