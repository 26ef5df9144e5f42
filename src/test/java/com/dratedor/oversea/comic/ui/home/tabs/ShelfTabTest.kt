/*
 * Robolectric tests of the shelf tab on the main screen, run against the local server rule. Each
 * test signs in a guest, opens MainActivity, selects the shelf item in the bottom navigation and
 * finds the shelf fragment and its History or Collection child through the fragment managers. The
 * history test fills the history by reading two recommended comics in the reader, then deletes one
 * row in edit mode. The collection test follows three comics through the API, then toggles
 * select-all and unfollows them. Both use the shelf's shared edit button, whose text switches
 * between edit and edit-complete, and poll with waitFor because the lists load asynchronously.
 */
package com.dratedor.oversea.comic.ui.home.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collect.CollectFragment
import app.shelf.HistoryFragment
import be.AppData
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.overseapo.rubmanga.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shelf.ShelfFragment
import testing.LocalServer
import testing.settle
import testing.waitFor

/** The shelf tab from the main screen: what was read (History) and what is followed (Collection), each edited. */
@RunWith(RobolectricTestRunner::class)
class ShelfTabTest {
    /**
     * The rule serves the API for every test, and local.open is how each screen is started here.
     */
    @get:Rule val local = LocalServer()

    /**
     * Runs before each test, so every test starts with a guest user and a config with welfare and
     * waitingAreaFree set to 1; guestLogin runs blocking, so AppData.user is set before any
     * activity opens.
     */
    @Before
    fun signIn() {
        AppData.config = Config(welfare = 1, waitingAreaFree = 1)
        AppData.user = runBlocking { RetrofitClient.apiService.guestLogin().apiData() }
    }

    /**
     * settle lets the selected fragment attach, and single() fails the test unless exactly one
     * ShelfFragment is present.
     */
    private fun openShelf(): Pair<MainActivity, ShelfFragment> {
        val main = local.open(MainActivity::class.java)
        main.binding.bottomNav.selectedItemId = R.id.nav_shelf_ic
        settle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<ShelfFragment>().single()
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so RecyclerView binds view holders;
     * without a layout, findViewHolderForAdapterPosition returns null and the !! throws. Only rows
     * that fit in that area can be found.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun historyListsWhatWasReadAndDeletesTheSelectedRows() {
        val (main, shelf) = openShelf()
        // The first two tabs are History then Collection, compared with the resource strings so
        // the check holds in any locale.
        assertEquals(listOf(R.string.app_comic_history, R.string.app_comic_collection).map(main::getString),
            (0..1).map { shelf.binding.tabLayout.getTabAt(it)!!.text.toString() })
        val history = shelf.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        val read = history.binding.historyRecyclerView
        // Before anything is read, the history list's models are null or empty.
        assertTrue(read.models.isNullOrEmpty())

        // two recommended comics below the history are read, each in the reader the tap opens
        val recommended = history.binding.historyRecommendRecyclerView
        // The loop below taps positions 0 and 1, so at least two recommendations must have loaded.
        waitFor("the recommendations") { (recommended.models?.size ?: 0) >= 2 }
        for (position in 0..1) {
            recommended.row(position).performClick()
            // The tap only records the started intent; the reader is opened from that intent
            // through the rule.
            val reader = local.open(ReadActivity::class.java, shadowOf(main).nextStartedActivity)
            // Waits for both the pages and reader.comic, so the reader has its comic loaded before
            // the position is reported.
            waitFor("the chapter's pages") { !reader.binding.readView.models.isNullOrEmpty() && reader.comic != null }
            // Reporting position 0 is what adds the history row here: one row after the first
            // pass, two after the second.
            reader.onReadPositionChanged(0)
            waitFor("the history row") { read.models.orEmpty().size == position + 1 }
        }
        // The titles are kept in list order so they can be compared after the first row is
        // deleted.
        val titles = read.models!!.map { (it as ComicEntity).comicName }
        assertEquals(View.VISIBLE, shelf.binding.shelfEdit.visibility)

        // The edit button switches history into edit mode and its own text to edit-complete.
        shelf.binding.shelfEdit.performClick()
        assertTrue(history.isEditMode)
        assertEquals(main.getString(R.string.app_comic_edit_complete), shelf.binding.shelfEdit.text)
        // In edit mode, the tap on row 0 selects it for the delete below.
        read.row(0).performClick()
        history.binding.root.findViewById<View>(R.id.tv_history_delete).performClick()
        waitFor("the deleted row gone") { read.models.orEmpty().size == 1 }
        // Only the first title goes: with titles [A, B], the list becomes [B].
        assertEquals(titles.drop(1), read.models!!.map { (it as ComicEntity).comicName })
        // Deleting also ends edit mode, and the button reads edit again.
        assertFalse(history.isEditMode)
        assertEquals(main.getString(R.string.app_comic_edit), shelf.binding.shelfEdit.text)
    }

    @Test
    fun collectionListsFollowedComicsAndUnfollowsAllSelectedInEditMode() {
        // Follows comics 1, 2 and 3 through the API before the screen opens, so the collection has
        // three rows when it first loads.
        runBlocking { listOf("1", "2", "3").forEach { RetrofitClient.apiService.follow(it).apiData() } }
        val (main, shelf) = openShelf()
        // Tab 1 is Collection; settle lets its child fragment attach.
        shelf.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        val collect = shelf.childFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        val list = collect.binding.collectRecyclerView
        waitFor("the followed comics") { list.models.orEmpty().size == 3 }

        shelf.binding.shelfEdit.performClick()
        // The shelf's edit button also sets the collection fragment's editMode, which shows the
        // select-all button and each row's check mark.
        assertTrue(collect.editMode)
        assertEquals(View.VISIBLE, collect.binding.deleteButton.visibility)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.iv_check_status).visibility)

        // none selected: delete sends nothing
        collect.binding.vMarkDelete.performClick()
        settle()
        // The list keeps all 3 rows and edit mode stays on.
        assertEquals(3, list.models!!.size)
        assertTrue(collect.editMode)

        // select all checks every row, a second tap unchecks them, a third checks them again
        collect.binding.deleteButton.performClick()
        // allChecked and every Comic.checked flag change together.
        assertTrue(collect.allChecked && list.models!!.all { (it as Comic).checked })
        collect.binding.deleteButton.performClick()
        assertFalse(collect.allChecked || list.models!!.any { (it as Comic).checked })
        collect.binding.deleteButton.performClick()
        // The binding adapter's checkedCount counts the checked models: 3 after the third tap.
        assertEquals(3, list.bindingAdapter.checkedCount)

        // delete unfollows them all and leaves edit mode
        collect.binding.vMarkDelete.performClick()
        waitFor("the emptied collection") { list.models.isNullOrEmpty() }
        // The server's first page of 20 of the user's comics is empty too, so the unfollow reached
        // the server and did not only clear the list.
        assertTrue(runBlocking { RetrofitClient.apiService.getMyComic(1, 20).apiData() }.list.isNullOrEmpty())
        // Collection edit mode, select-all and the shelf's edit mode all end after the delete.
        assertFalse(collect.editMode || collect.allChecked || shelf.editMode)
        assertEquals(main.getString(R.string.app_comic_edit), shelf.binding.shelfEdit.text)
        // With the collection empty, the recommendation list is visible.
        assertEquals(View.VISIBLE, collect.binding.collectRecommendRecyclerView.visibility)
    }
}
