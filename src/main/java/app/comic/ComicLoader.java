/*
 * Two-argument coroutine body that publishes a Comic to the view model's comicData. invoke copies
 * itself through create, which stores the first argument in comic, and runs the copy once; the
 * body completes without suspending.
 */
package app.comic;

import com.dratedor.oversea.comic.model.Comic;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.ResultUtils;

import kotlin.Unit;

public final class ComicLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value to publish, set by create; it must be a Comic or null, because invokeSuspend casts it.
     */
    public Object comic;
    public final WaitFreeComicDetailViewModel viewModel;

    public ComicLoader(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((ComicLoader) this.create(data, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        ComicLoader loader = new ComicLoader(this.viewModel, completion);
        loader.comic = data;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resume value is rethrown here, leaving comicData unchanged.
        ResultUtils.throwOnFailure(result);
        viewModel.comicData.setValue((Comic) this.comic);
        return Unit.INSTANCE;
    }
}
