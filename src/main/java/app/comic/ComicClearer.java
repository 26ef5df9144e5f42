/*
 * Single-argument coroutine body that clears the view model's comicData by setting it to null.
 * invoke creates a fresh instance bound to the same view model and runs it once to completion
 * without suspending.
 */
package app.comic;

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.ClickCallback;

import support.ResultUtils;

import kotlin.Unit;

public final class ComicClearer extends SuspendLambda implements ClickCallback {
    public final WaitFreeComicDetailViewModel viewModel;

    public ComicClearer(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ComicClearer) (this.create((Continuation) completion)))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Each run gets its own instance; only viewModel carries over, since the body takes no
        // input value.
        return new ComicClearer(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        viewModel.comicData.setValue(null);
        return Unit.INSTANCE;
    }
}
