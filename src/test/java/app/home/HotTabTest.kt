/*
 * Drives the home screen's Hot tab and the screens it opens under Robolectric against the local
 * server, whose seed this class enlarges so genre lists span pages. Each test opens MainActivity
 * and waits for the home sections. It then taps a row by its visible text and follows the started
 * Intent into the next activity through opened(). Lists are read from their adapters' models and
 * polled with waitFor until they fill. Paging is triggered through the refresh layout's auto
 * load-more, and the main looper is idled so the request and its binding run.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeeMoreBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.statelayout.Status
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.dratedor.oversea.comic.model.adapter.home.TypeCatalog
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeHomeBanner
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.overseapo.rubmanga.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import testing.LocalServer
import testing.findText
import testing.settle
import testing.waitFor
import java.io.File
import java.time.Duration

/** The Hot tab and the lists it leads to, from MainActivity against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HotTabTest {
    /**
     * Each test opens its activities through this rule's open(), and reads the logged requests
     * from its server.
     */
    @get:Rule val local = LocalServer()

    companion object {
        // The seed plus 24 completed Fantasy comics (ids 100..123), so a genre has a second page
        @BeforeClass @JvmStatic fun moreComics() {
            // The path is relative to the working directory, so the tests must run from a
            // directory that holds stubs/server/seed.json.
            val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
            val comics = seed.getAsJsonArray("comics")
            // The third seed comic is the template. Copies change only the id, title, heat, genre
            // list and update days, so every other field, such as the status, is inherited from
            // it.
            val model = comics[2].asJsonObject
            // 100..123 is inclusive, 24 copies. Their heat equals their id, from 100 to 123. The
            // genre test expects 27 Fantasy comics in all, 20 on the first page and 7 on the
            // second.
            for (id in 100..123) comics.add(model.deepCopy().apply {
                addProperty("id", "$id"); addProperty("title", "Tea $id"); addProperty("heat", id)
                // The update days are emptied so the copies stay off the weekday lists, which is
                // why Monday shows only the two seed comics in the update test.
                add("genreIds", JsonArray().apply { add(3) }); add("updateWeek", JsonArray())
            })
            // The edited seed goes to a temp file deleted when the JVM exits. Its path is handed
            // on through the comic.server.seed system property.
            val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
            System.setProperty("comic.server.seed", file.path)
        }

        @AfterClass @JvmStatic fun seed() {
            // Cleared after the class so the property does not carry over into later test classes
            // in the same JVM.
            System.clearProperty("comic.server.seed")
        }
    }

    private fun hotTab(): MainActivity {
        val main = local.open(MainActivity::class.java)
        // The Hot right now title appearing shows that the home request has answered and the
        // sections are bound.
        waitFor("the home sections") { findText(main.window.decorView, "Hot right now") != null }
        return main
    }

    // Taps the row (or button) that shows the text
    private fun tap(activity: Activity, text: String) {
        var view: View = findText(activity.window.decorView, text) ?: throw AssertionError("no $text shown")
        // The text view itself often has no listener, so the climb goes up through its parents to
        // the row that has one. If no view on the way has one, the cast fails at the top of the
        // tree.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    // The screen the activity started, opened with the app's own Intent
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the oldest Intent not yet read, so each call sees the next
        // activity the screen started. The class-name check fails at once if the tap opened
        // something else.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Opening with the started Intent keeps the extras the screen put in, such as the section
        // or comic id.
        return local.open(type, intent)
    }

    // A list is out of the layout while its StateLayout shows the loading state
    private fun list(activity: Activity, id: Int): List<Any?> = activity.findViewById<RecyclerView>(id)?.models.orEmpty()

    /**
     * Each model type keeps its title in a different field. Anything else falls back to toString,
     * so an unexpected model still shows up in the assertion message.
     */
    private fun titles(activity: Activity, id: Int) = list(activity, id).map {
        when (it) {
            is Recommend -> it.title
            is Comic -> it.title
            is GalvoRaComic -> it.name
            is UpdateComic -> it.name
            else -> it.toString()
        }
    }

    // Scrolled to the end, the refresh layout asks its listener for the next page
    private fun loadMore(layout: SmartRefreshLayout) {
        // The tests treat a false result as paging having ended. Here it must be true, so the call
        // fails if the list is already at its end.
        assertTrue(layout.autoLoadMore())
        // A second of main-looper time lets the triggered request and the binding of its rows run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theHotTabShowsTheServersSectionsAndBannerAndAComicOpensTheReader() {
        val main = hotTab()
        // single() also asserts that the main activity holds exactly one HotFragment.
        val hot = main.supportFragmentManager.fragments.filterIsInstance<HotFragment>().single()
        val rows = hot.firstPage!!.binding.rv.models!!
        // banner, buttons, the hot section, rankings, genres, then the recommended sections by their styles
        assertEquals(
            listOf(TypeHomeBanner::class, TypeButton::class, TypeGrid::class, TypeRankVertical::class, TypeCatalog::class,
                TypeHorizontal::class, TypeVerticalLeft::class, TypeVerticalCenter::class),
            rows.map { it!!::class })
        // findViewById returns the first view with this id in the tree, which is taken as the
        // banner's comic name.
        assertEquals("Crown of Ash", main.findViewById<TextView>(R.id.tv_comic_name).text)
        assertEquals("Hot right now", (rows[2] as TypeGrid).title)
        tap(main, "Moonlit Academy")
        // The reader is checked only through its Intent, not opened: Moonlit Academy carries
        // comic_id 1.
        val reader = shadowOf(main).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, reader.component?.className)
        assertEquals("1", reader.getStringExtra("comic_id"))

        // the banner in view turns the top bar transparent; scrolled away, white again
        assertTrue(hot.isTopBarTransparent)
        // Scrolling to the last row moves the banner out of view. settle then lets the scroll
        // callbacks run before the flag is read.
        hot.firstPage!!.binding.rv.scrollToPosition(hot.firstPage!!.binding.rv.models!!.size - 1)
        settle()
        assertFalse(hot.isTopBarTransparent)
    }

    @Test
    fun seeMorePagesUntilTheEndAndAnEmptySectionShowsTheEmptyState() {
        val main = hotTab()
        tap(main, main.getString(R.string.app_comic_see_more))
        val more = opened(main, SeeMoreActivity::class.java)
        // The section's four comics all fit on its first page.
        waitFor("the first page") { list(more, R.id.rv_see_more).size == 4 }
        assertEquals(listOf("Moonlit Academy", "Crown of Ash", "The Dragon's Tea Shop", "Iron Courier"), titles(more, R.id.rv_see_more))

        val refresh = (more.binding as SeeMoreBinding).refreshLayout
        loadMore(refresh)
        val footers = (more.binding as SeeMoreBinding).rvSeeMore.bindingAdapter.footers
        // The end shows as the footers being exactly the end-of-list string. The count staying at
        // 4 afterwards shows that no rows were added.
        waitFor("the end") { footers == listOf(more.getString(R.string.app_comic_in_the_end)) }
        assertEquals(4, list(more, R.id.rv_see_more).size)
        // At the end, load-more no longer starts.
        assertFalse(refresh.autoLoadMore())

        // The same Intent is reused with id 99, which the test expects to name a section with no
        // comics.
        val empty = local.open(SeeMoreActivity::class.java, more.intent.putExtra("id", "99"))
        waitFor("the empty state") { (empty.binding as SeeMoreBinding).stateLayout.status == Status.EMPTY }
    }

    @Test
    fun rankingShowsEachTypesList() {
        val main = hotTab()
        tap(main, main.getString(R.string.app_comic_ranking))
        val ranking = opened(main, RankingActivity::class.java)
        // One tab for each ranking type the server returns, three in all.
        waitFor("the ranking types") { ranking.binding.tabStrip.tabCount == 3 }
        waitFor("the popular ranking") { titles(ranking, R.id.rv_rank).firstOrNull() == "Moonlit Academy" }

        ranking.binding.tabStrip.getTabAt(2)!!.select()
        settle()
        // ViewPager2's FragmentStateAdapter tags each fragment f plus its item id, so f2 is the
        // third page. That fragment exists once its tab has been selected and settled.
        val completed = ranking.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        // The completed ranking includes the 24 comics added in moreComics and reaches 25 rows.
        waitFor("the completed ranking") { completed.findViewById<RecyclerView>(R.id.rv_rank).models?.size == 25 }
    }

    @Test
    fun topChartsListTheHottestAndAComicOpensTheReader() {
        val main = hotTab()
        tap(main, main.getString(R.string.app_comic_top_charts))
        val charts = opened(main, GalvoRaActivity::class.java)
        // The chart is awaited by its full count of 30 rows.
        waitFor("the chart") { list(charts, R.id.rv_galvo_ra).size == 30 }
        assertEquals(listOf("Moonlit Academy", "Crown of Ash"), titles(charts, R.id.rv_galvo_ra).take(2))

        // the first rank's row, recycled further down the chart, loses the first rank's star
        val chart = charts.findViewById<RecyclerView>(R.id.rv_galvo_ra)
        val first = chart.findViewHolderForAdapterPosition(0)!!.itemView
        // Only the first rank's label carries a background.
        assertNotNull(first.findViewById<TextView>(R.id.tv_rank).background)
        // With no view cache, an emptied pool and a list only 300 pixels high, scrolling by 1000
        // makes the list rebind the first row's view for a later position. That is the case the
        // background check needs.
        chart.setItemViewCacheSize(0)
        chart.layoutParams.height = 300
        chart.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chart.recycledViewPool.clear()
        chart.scrollBy(0, 1000)
        // Confirms that the first row's view now shows a later position before its background is
        // checked.
        assertTrue(chart.getChildAdapterPosition(first) > 0)
        assertNull(first.findViewById<TextView>(R.id.tv_rank).background)
        // Back at the top, so Crown of Ash, second in the chart, is on screen to tap.
        chart.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(charts, "Crown of Ash")
        val reader = shadowOf(charts).nextStartedActivity
        // Crown of Ash is comic 6. Opening the reader from the chart also finishes the chart
        // screen.
        assertEquals("6", reader.getStringExtra("comic_id"))
        assertTrue(charts.isFinishing)
    }

    @Test
    fun aGenreFiltersAndLoadsMoreUntilTheEnd() {
        val main = hotTab()
        // Position 4 is the genre section, TypeCatalog in the order the first test checks.
        // Scrolling there lays out the Fantasy entry so findText can reach it.
        main.supportFragmentManager.fragments.filterIsInstance<HotFragment>().single().firstPage!!.binding.rv.scrollToPosition(4)
        settle()
        tap(main, "Fantasy")
        val genre = opened(main, CatalogActivity::class.java)
        // the hottest of Fantasy first, a full page
        waitFor("the first page") { list(genre, R.id.rv_catalog_content).size == 20 }
        assertEquals(listOf("Moonlit Academy", "Crown of Ash", "The Dragon's Tea Shop"), titles(genre, R.id.rv_catalog_content).take(3))

        loadMore(genre.binding.refreshLayout)
        // 27 is 20 plus 7; the short second page is the last one.
        waitFor("the second page") { list(genre, R.id.rv_catalog_content).size == 27 }
        // a short page is the last: no more load-more
        assertFalse(genre.binding.refreshLayout.autoLoadMore())

        // ongoing only
        genre.binding.tabStatus.getTabAt(1)!!.select()
        // The ongoing tab leaves only the two ongoing Fantasy comics of the seed, because the
        // added copies are completed.
        waitFor("the ongoing comics") { genre.binding.rvCatalogContent.models.orEmpty().map { (it as Comic).title } == listOf("Moonlit Academy", "Crown of Ash") }
    }

    @Test
    fun theUpdatePageListsEachWeekdaysComicsAndOpensTheChapters() {
        val main = hotTab()
        val hot = main.supportFragmentManager.fragments.filterIsInstance<HotFragment>().single()
        // The second top tab is the update page. settle lets its fragment be created before
        // pages[1] is read.
        hot.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        val update = hot.pages[1].requireView()
        val days = update.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // One tab for each weekday.
        waitFor("the weekdays") { days.tabCount == 7 }
        days.getTabAt(0)!!.select()
        val rv = (hot.pages[1] as re.UpdateFragment).binding.rv
        // The names are sorted because the order within a day is not asserted.
        waitFor("Monday's comics") { rv.models?.map { (it as UpdateComic).name }?.sorted() == listOf("Crown of Ash", "Moonlit Academy") }

        // A comic tapped on the update page opens its chapter list instead of the reader.
        tap(main, "Moonlit Academy")
        val chapters = opened(main, ChapterListActivity::class.java)
        // Six chapters; the first row is checked by its title.
        waitFor("the chapters") { list(chapters, R.id.rv_chapter_list).size == 6 }
        assertEquals("What the Moon Saw", (list(chapters, R.id.rv_chapter_list).first() as Chapter).title)
    }

    @Test
    fun searchShowsTheRecommendedWordsAndFindsAKeyword() {
        val main = hotTab()
        // The search icon in the home top bar opens the search screen.
        main.findViewById<View>(R.id.iv_search).performClick()
        val search = opened(main, SearchActivity::class.java)
        waitFor("the recommended searches") { list(search, R.id.rv_recommend).size == 6 }
        assertEquals("Moonlit Academy", titles(search, R.id.rv_recommend).first())

        // The lowercase keyword must still find Moonlit Academy, so the test expects the search to
        // ignore case.
        search.binding.etSearch.setText("moon")
        search.binding.tvSearch.performClick()
        waitFor("the comics found") { search.binding.rvResult.models.orEmpty().map { (it as Comic).title } == listOf("Moonlit Academy") }

        // A keyword with no matches must end in the empty state rather than an empty list.
        search.binding.etSearch.setText("nothing like it")
        search.binding.tvSearch.performClick()
        waitFor("the empty state") { search.binding.stateLayout.status == Status.EMPTY }
    }
}
