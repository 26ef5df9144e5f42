/*
 * A two-argument suspend lambda that receives a CatalogDetail, writes it to the view model's
 * updatedDetail and adds one to loadedCount. create copies the value into a new instance's detail
 * field, and invoke then runs that instance's body with Unit. As a result, each call publishes
 * only the value it was given.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectDetailUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CollectViewModel viewModel;

    /**
     * Filled only by create; the body reads it back with a cast to CatalogDetail.
     */
    public Object detail;

    public CollectDetailUpdater(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectDetailUpdater collectDetailUpdater = new CollectDetailUpdater(viewModel, continuation);
        collectDetailUpdater.detail = value;
        return collectDetailUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value of another type fails at this cast with ClassCastException, so neither
        // updatedDetail nor loadedCount is touched.
        return ((CollectDetailUpdater) create((CatalogDetail) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        CatalogDetail detail = (CatalogDetail) this.detail;
        CollectViewModel viewModel = this.viewModel;
        viewModel.updatedDetail.setValue(detail);
        // The count goes up after every update, so the same detail delivered twice is counted
        // twice.
        viewModel.loadedCount++;
        return Unit.INSTANCE;
    }
}
