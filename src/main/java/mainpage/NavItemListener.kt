package mainpage

import android.view.MenuItem
import be.AppData
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.facebook.applinks.AppLinkData
import com.google.android.material.navigation.NavigationBarView

/**
 * The main screen's bottom navigation: a selected tab is shown; reselecting the shown tab changes
 * nothing. Also the deferred app link of the install: a link naming a comic and a chapter
 * (comic_id, chapter_id) is kept for the main screen to open in the reader.
 */
class NavItemListener(val activity: MainActivity) : NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener, AppLinkData.CompletionHandler {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.switchTab(item.itemId)
        // Returning true lets the bar mark the item as selected.
        return true
    }

    /**
     * Left empty, so reselecting the shown tab neither reloads nor scrolls it.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        // No link, or either parameter missing, keeps nothing, so comic and chapter are only ever
        // stored as a pair.
        val uri = appLinkData?.targetUri ?: return
        val comicId = uri.getQueryParameter("comic_id") ?: return
        val chapterId = uri.getQueryParameter("chapter_id") ?: return
        AppData.deepLinkComicId = comicId
        AppData.deepLinkChapterId = chapterId
    }
}
