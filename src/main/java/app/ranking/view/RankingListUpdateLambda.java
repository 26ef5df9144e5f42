/*
 * A suspend function taking a list that writes it into viewModel.rankItems. Each invoke copies the
 * argument into a new instance through create and runs the body at once.
 */
package app.ranking.view;

import com.dratedor.oversea.comic.ui.rank.RankingViewModel;

import java.util.List;

import common.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RankingListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to List.
     */
    public Object value;
    public final RankingViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        List list = (List) this.value;
        // This is the same target that RankingEmptyLambda clears with an empty list.
        this.viewModel.rankItems.update(list);
        return Unit.INSTANCE;
    }

    public RankingListUpdateLambda(RankingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RankingListUpdateLambda rankingListUpdateLambda = new RankingListUpdateLambda(this.viewModel, continuation);
        rankingListUpdateLambda.value = value;
        return rankingListUpdateLambda;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // The cast to List rejects a non-list argument before create runs.
        return ((RankingListUpdateLambda) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
