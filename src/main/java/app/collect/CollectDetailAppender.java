/*
 * A two-argument suspend lambda that takes a CatalogDetail, publishes it to the view model's
 * appendedDetail, then counts it in loadedCount. invoke first calls create, which stores the value
 * in a new instance's detail field. Only then does it run invokeSuspend, so the body reads the
 * value from that field rather than from a parameter.
 */
package app.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

public final class CollectDetailAppender extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CollectViewModel viewModel;

    /**
     * Holds the argument given to create; it stays null on an instance built only through the
     * constructor.
     */
    public Object detail;

    public CollectDetailAppender(final CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CollectDetailAppender collectDetailAppender = new CollectDetailAppender(viewModel, continuation);
        collectDetailAppender.detail = value;
        return collectDetailAppender;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast to CatalogDetail throws ClassCastException here, before any view model state
        // changes, if another type is passed.
        return ((CollectDetailAppender) create((CatalogDetail) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p5.n_2.n0(result);
        CatalogDetail detail = (CatalogDetail) this.detail;
        CollectViewModel viewModel = this.viewModel;
        viewModel.appendedDetail.setValue(detail);
        // The count rises by one for each detail delivered, including a null detail.
        viewModel.loadedCount++;
        return Unit.INSTANCE;
    }
}
