/*
 * Two-argument coroutine body that resets the view model's comicData to null, whatever its first
 * argument is. create discards that argument, and invoke runs the fresh copy once without
 * suspending.
 */
package app.comic;

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import support.ResultUtils;

import kotlin.Unit;

public final class ErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaitFreeComicDetailViewModel viewModel;

    public ErrorHandler(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((ErrorHandler) (this.create(error, (Continuation) completion)))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        // The error value is not kept; only the view model carries over to the new instance.
        return new ErrorHandler(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Observers of comicData receive null, the same value ComicClearer sets.
        viewModel.comicData.setValue(null);
        return Unit.INSTANCE;
    }
}
