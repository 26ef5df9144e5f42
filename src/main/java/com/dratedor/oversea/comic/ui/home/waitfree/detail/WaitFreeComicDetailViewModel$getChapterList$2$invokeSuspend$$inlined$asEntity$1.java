package com.dratedor.oversea.comic.ui.home.waitfree.detail;

import com.dratedor.oversea.comic.model.WaitFreeDetailChapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The Gson type of the wait-free chapter list (List of WaitFreeDetailChapter), under the name the
 * compiler gave the inlined type token of the view model's chapter-list step.
 */
public final class WaitFreeComicDetailViewModel$getChapterList$2$invokeSuspend$$inlined$asEntity$1
        extends TypeToken<List<WaitFreeDetailChapter>> {
}
