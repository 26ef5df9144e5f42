package app.settings

import app.bitmaploader.ResourceUtils
import app.settings.PreferenceFlows as NumberExt
import prefs.PreferenceStore as ChapterStore
import util.SpanStyleUtils

/**
 * Runs [chapterPreloadBlock] on the data of the app's data store.
 */
suspend fun chapterPreloader(chapter: ChapterStore, template: String, keyString: Long): Any? {
    // The block is built before runWith is called, so its parameters are fixed at call time.
    return NumberExt.runWith(
        ResourceUtils.getDataStore(SpanStyleUtils.getAppContext()).data,
        chapterPreloadBlock(chapter, template, keyString)
    )
}
