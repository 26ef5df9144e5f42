/*
 * A suspend function taking a list that publishes it to viewModel.gridItems. Invoke builds a fresh
 * instance holding the argument, then runs the body.
 */
package app.ranking.view;

import com.dratedor.oversea.comic.ui.rank.RankingViewModel;

import java.util.List;

import common.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RankingGridUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument stored by create, which invokeSuspend reads back as a List.
     */
    public Object value;
    public final RankingViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Example: when invoked with a three-item list, gridItems.update gets that same list, with
        // no copy made here.
        List list = (List) this.value;
        this.viewModel.gridItems.update(list);
        return Unit.INSTANCE;
    }

    public RankingGridUpdateLambda(RankingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RankingGridUpdateLambda rankingGridUpdateLambda = new RankingGridUpdateLambda(this.viewModel, continuation);
        rankingGridUpdateLambda.value = value;
        return rankingGridUpdateLambda;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // An argument that is not a List fails this cast before any instance is built.
        return ((RankingGridUpdateLambda) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
