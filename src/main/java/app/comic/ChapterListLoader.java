/*
 * Coroutine body that parses a JSON string into a chapter list and posts it to the view model's
 * chapterListData. invoke builds a fresh copy through create, which stores the incoming value in
 * json, then runs invokeSuspend once with Unit; the body never suspends. Parse failures are
 * printed and published as null, so observers see null rather than an exception.
 */
package app.comic;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel$getChapterList$2$invokeSuspend$$inlined$asEntity$1;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import support.ResultUtils;

import util.StringUtils;

import kotlin.Unit;

public final class ChapterListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input text set by create; invokeSuspend casts it to String, so any other non-null type fails
     * with ClassCastException before parsing.
     */
    public Object json;

    public final WaitFreeComicDetailViewModel viewModel;

    public ChapterListLoader(WaitFreeComicDetailViewModel viewModel,
                      Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((ChapterListLoader) create(data, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        ChapterListLoader loader = new ChapterListLoader(this.viewModel, completion);
        loader.json = data;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume value, so nothing is parsed or published in
        // that case.
        ResultUtils.throwOnFailure(result);
        String rawJson = (String) json;
        String normalized = StringUtils.normalize(rawJson);
        List chapterList;
        // The cast to List sits inside the try too, so malformed JSON and a result of the wrong
        // type both end as a null list.
        try {
            Object fromJson = new Gson().fromJson(normalized,
                    (new WaitFreeComicDetailViewModel$getChapterList$2$invokeSuspend$$inlined$asEntity$1()).getType());
            chapterList = (List) fromJson;
        } catch (Exception ex) {
            ex.printStackTrace();
            chapterList = null;
        }
        // setValue publishes at once, null included, replacing whatever list observers last saw.
        viewModel.chapterListData.setValue(chapterList);
        return Unit.INSTANCE;
    }
}
