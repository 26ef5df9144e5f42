/*
 * A suspend function of no arguments that empties the ranking list by pushing an empty list into
 * viewModel.rankItems.
 */
package app.ranking.view;

import com.dratedor.oversea.comic.ui.rank.RankingViewModel;

import kotlin.collections.CollectionsKt;

import common.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RankingEmptyLambda extends SuspendLambda implements Function1<Object, Object> {
    public final RankingViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If this throws, rankItems is left unchanged.
        ResultUtils.throwOnFailure(obj);
        this.viewModel.rankItems.update(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }

    public RankingEmptyLambda(RankingViewModel viewModel, Continuation continuation) {
        // Arity 1, because the only parameter is the continuation.
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RankingEmptyLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once with Unit as
        // the resume value.
        return ((RankingEmptyLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
